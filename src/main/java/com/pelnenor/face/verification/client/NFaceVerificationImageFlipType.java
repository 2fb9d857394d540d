/*
 * Gives each rotate-then-flip combination a native int: values 0 to 3 are the four clockwise
 * rotations without mirroring, and 4 to 7 repeat them with the horizontal flip, so the flip adds
 * 4.
 */
package com.pelnenor.face.verification.client;

import com.pelnenor.face.verification.client.internal.NEnum;

/**
 * Determines how a camera frame is rotated (clockwise) and then flipped to stand upright.
 */
enum NFaceVerificationImageFlipType implements NEnum {
	ROTATE_NONE_FLIP_NONE(0),
	ROTATE_90_FLIP_NONE(1),
	ROTATE_180_FLIP_NONE(2),
	ROTATE_270_FLIP_NONE(3),
	/**
	 * Mirrored horizontally.
	 */
	ROTATE_NONE_FLIP_X(4),
	ROTATE_90_FLIP_X(5),
	ROTATE_180_FLIP_X(6),
	ROTATE_270_FLIP_X(7);

	private int value;

	private NFaceVerificationImageFlipType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
