package com.pelnenor.face.verification.client;

import com.pelnenor.face.verification.client.internal.NEnum;
import com.pelnenor.face.verification.client.internal.NTypes;
import com.sun.jna.Native;

import java.util.EnumSet;
import java.util.Map;

/**
 * Determines ICAO compliance warning.
 */
public enum NIcaoWarnings implements NEnum {

	/**
	 * Face was not detected.
	 */
	FACE_NOT_DETECTED(1),
	/**
	 * Face is rolled to the left.
	 */
	ROLL_LEFT(2),
	/**
	 * Face is rolled to the right.
	 */
	ROLL_RIGHT(4),
	/**
	 * Face is turned to the left.
	 */
	YAW_LEFT(8),
	/**
	 * Face is turned to the right.
	 */
	YAW_RIGHT(16),
	/**
	 * Face is tilted up.
	 */
	PITCH_UP(32),
	/**
	 * Face is tilted down.
	 */
	PITCH_DOWN(64),
	/**
	 * Face is too near.
	 */
	TOO_NEAR(128),
	/**
	 * Face is too far.
	 */
	TOO_FAR(256),
	/**
	 * Face is too close to the top edge.
	 */
	TOO_NORTH(512),
	/**
	 * Face is too close to the bottom edge.
	 */
	TOO_SOUTH(1024),
	/**
	 * Face is too close to the right edge.
	 */
	TOO_EAST(2048),
	/**
	 * Face is too close to the left edge.
	 */
	TOO_WEST(4096),
	/**
	 * Photo is too blurry.
	 */
	SHARPNESS(8192),
	/**
	 * The background is not uniform.
	 */
	BACKGROUND_UNIFORMITY(16384),
	/**
	 * Gray scale density of the face is insufficient.
	 */
	GRAYSCALE_DENSITY(32768),
	/**
	 * Saturation of the face image is wrong.
	 */
	SATURATION(65536),
	/**
	 * Specifies the expression on the face.
	 */
	EXPRESSION(131072),
	/**
	 * Specifies the dark glasses on the eyes.
	 */
	DARK_GLASSES(262144),
	/**
	 * Specifies that the subject's eyes are closed.
	 */
	BLINK(524288),
	/**
	 * Specifies that the subject's mouth is open.
	 */
	MOUTH_OPEN(1048576),
	/**
	 * Specifies that the subject's gaze is away from the camera.
	 */
	LOOKING_AWAY(2097152),
	/**
	 * Specifies that a red eye problem has been detected with the image.
	 */
	RED_EYE(4194304),
	/**
	 * Image is too dark.
	 */
	FACE_DARKNESS(8388608),
	/**
	 * Skin tone is unnatural.
	 */
	UNNATURAL_SKIN_TONE(16777216),
	/**
	 * Image is too washed out.
	 */
	WASHED_OUT(33554432),
	/**
	 * Image is too pixelated.
	 */
	PIXELATION(67108864),
	/**
	 * Specifies a reflection on the subject's skin.
	 */
	SKIN_REFLECTION(134217728),
	/**
	 * Specifies a reflection on the subject's glasses.
	 */
	GLASSES_REFLECTION(268435456);

	/**
	 * Built once from the constants; get and getSet both depend on it.
	 */
	private static final Map<Integer, NIcaoWarnings> lookup = NTypes.getEnumMap(NIcaoWarnings.class);

	/**
	 * Maps one exact flag value; a combined mask must go through getSet.
	 */
	public static NIcaoWarnings get(int value) {
		return NTypes.getEnum(value, lookup);
	}

	/**
	 * Each constant is a distinct bit from 1 << 0 to 1 << 28, so an OR-ed mask splits cleanly. For
	 * example, 10 (2 | 8) yields ROLL_LEFT and YAW_LEFT. New constants need an unused bit.
	 */
	public static EnumSet<NIcaoWarnings> getSet(int value) {
		return NTypes.getEnumSet(value, lookup, NIcaoWarnings.class);
	}

	static {
		Native.register(NIcaoWarnings.class, NFaceVerificationClient.NATIVE_LIBRARY);
	}

	private int value;

	private NIcaoWarnings(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
