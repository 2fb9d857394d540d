/*
 * Maps the native status codes 0 to 6 to constants. get looks a code up in a table built once from
 * the constants' own values, so a new constant needs only its value, and an unknown code throws
 * IllegalArgumentException.
 */
package com.pelnenor.face.verification.client;

import com.pelnenor.face.verification.client.internal.NEnum;
import com.pelnenor.face.verification.client.internal.NTypes;

import java.util.Map;

/**
 * Determines the status that a capture preview or an operation's result reports.
 */
public enum NStatus implements NEnum {
	/**
	 * Nothing is decided yet.
	 */
	NONE(0),
	/**
	 * The frame is usable, or the operation succeeded.
	 */
	SUCCESS(1),
	/**
	 * The operation ran out of time before a usable frame was captured.
	 */
	TIMEOUT(2),
	/**
	 * The operation was canceled.
	 */
	CANCELED(3),
	/**
	 * The frame's quality is below the quality threshold.
	 */
	BAD_QUALITY(4),
	/**
	 * The captured face does not match the template.
	 */
	MATCH_NOT_FOUND(5),
	/**
	 * The liveness score is below the liveness threshold.
	 */
	LIVENESS_CHECK_FAILED(6);

	/**
	 * Enum constants are created before other static fields, so the constants already exist when
	 * this table is built from them.
	 */
	private static final Map<Integer, NStatus> lookup = NTypes.getEnumMap(NStatus.class);

	public static NStatus get(int value) {
		return NTypes.getEnum(value, lookup);
	}

	private int value;

	private NStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
