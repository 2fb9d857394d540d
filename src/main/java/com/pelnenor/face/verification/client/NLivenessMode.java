package com.pelnenor.face.verification.client;

import com.pelnenor.face.verification.client.internal.NEnum;
import com.pelnenor.face.verification.client.internal.NTypes;
import com.sun.jna.Native;

import java.util.Map;

/**
 * Determines liveness check mode.
 */
public enum NLivenessMode implements NEnum {
	/**
	 * Liveness check is not performed.
	 */
	NONE(0),
	/**
	 * Passive liveness check is performed.
	 */
	PASSIVE(1),
	/**
	 * Active liveness check is performed.
	 */
	ACTIVE(2),
	/**
	 * Passive and active liveness checks are performed.
	 */
	PASSIVE_AND_ACTIVE(3),
	/**
	 * Simple liveness check is performed.
	 */
	SIMPLE(4),
	/**
	 * Custom liveness check is performed.
	 */
	CUSTOM(5);

	/**
	 * Modes are plain sequential codes, not bits, and there is no getSet. A native value of 3 is
	 * read as PASSIVE_AND_ACTIVE, not as PASSIVE plus ACTIVE.
	 */
	private static final Map<Integer, NLivenessMode> lookup = NTypes.getEnumMap(NLivenessMode.class);

	public static NLivenessMode get(int value) {
		return NTypes.getEnum(value, lookup);
	}

	static {
		Native.register(NLivenessMode.class, NFaceVerificationClient.NATIVE_LIBRARY);
	}

	private int value;

	private NLivenessMode(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
