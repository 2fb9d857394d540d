package com.pelnenor.face.verification.client;

import com.pelnenor.face.verification.client.internal.NEnum;
import com.pelnenor.face.verification.client.internal.NTypes;
import com.sun.jna.Native;

import java.util.EnumSet;
import java.util.Map;

/**
 * Represents commands for liveness check.
 */
public enum NLivenessAction implements NEnum {
	/**
	 * Requests to keep still.
	 */
	KEEP_STILL(0x1),
	/**
	 * Requests blinking.
	 */
	BLINK(0x2),
	/**
	 * Requests yaw rotation.
	 */
	ROTATE_YAW(0x4),
	/**
	 * Requests continuous yaw rotation.
	 */
	KEEP_ROTATING_YAW(0x8),
	/**
	 * Requests to turn to center.
	 */
	TURN_TO_CENTER(0x10),
	/**
	 * Requests to turn left.
	 */
	TURN_LEFT(0x20),
	/**
	 * Requests to turn right.
	 */
	TURN_RIGHT(0x40),
	/**
	 * Requests to turn up.
	 */
	TURN_UP(0x80),
	/**
	 * Requests to turn down.
	 */
	TURN_DOWN(0x100);

	/**
	 * Built once from the constants for get and getSet.
	 */
	private static final Map<Integer, NLivenessAction> lookup = NTypes.getEnumMap(NLivenessAction.class);

	public static NLivenessAction get(int value) {
		return NTypes.getEnum(value, lookup);
	}

	/**
	 * Values are single bits from 0x1 to 0x100, so a combined command decodes into a set. For
	 * example, 0x22 yields BLINK and TURN_LEFT.
	 */
	public static EnumSet<NLivenessAction> getSet(int value) {
		return NTypes.getEnumSet(value, lookup, NLivenessAction.class);
	}

	static {
		Native.register(NLivenessAction.class, NFaceVerificationClient.NATIVE_LIBRARY);
	}

	private int value;

	private NLivenessAction(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
