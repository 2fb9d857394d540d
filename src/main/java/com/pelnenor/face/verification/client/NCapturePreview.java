/*
 * Captures a snapshot of one face-capture preview from the native verification library through
 * JNA. The constructor queries each value once from the given handle, passes every native status
 * code to NResult.check, and stores the results in fields. Integer codes become EnumSets or an
 * NStatus, the image is read in two native calls, and the bounding box becomes an Android Rect.
 * The getters then only return what was stored at construction.
 */
package com.pelnenor.face.verification.client;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pelnenor.face.verification.client.internal.HNObject;
import com.pelnenor.face.verification.client.internal.NResult;
import com.sun.jna.Native;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.FloatByReference;
import com.sun.jna.ptr.IntByReference;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.EnumSet;

public class NCapturePreview {

	static {
		// Binds the static native methods below to the library named by
		// NFaceVerificationClient.NATIVE_LIBRARY once, when the class loads.
		Native.register(NCapturePreview.class, NFaceVerificationClient.NATIVE_LIBRARY);
	}

	/**
	 * The handle is used only during construction and is never kept in a field.
	 */
	protected NCapturePreview(HNObject handle) {
		IntByReference icao = new IntByReference();
		IntByReference status = new IntByReference();
		IntByReference livenessAction = new IntByReference();
		FloatByReference yaw = new FloatByReference();
		FloatByReference roll = new FloatByReference();
		FloatByReference pitch = new FloatByReference();
		FloatByReference livenessTargetYaw = new FloatByReference();
		ByteByReference livenessScore = new ByteByReference();
		ByteByReference quality = new ByteByReference();

		NResult.check(NFaceVerificationClientCapturePreviewGetIcaoWarnings(handle, icao));
		NResult.check(NFaceVerificationClientCapturePreviewGetStatus(handle, status));
		NResult.check(NFaceVerificationClientCapturePreviewGetLivenessAction(handle, livenessAction));
		NResult.check(NFaceVerificationClientCapturePreviewGetLivenessTargetYaw(handle, livenessTargetYaw));
		NResult.check(NFaceVerificationClientCapturePreviewGetYaw(handle, yaw));
		NResult.check(NFaceVerificationClientCapturePreviewGetRoll(handle, roll));
		NResult.check(NFaceVerificationClientCapturePreviewGetPitch(handle, pitch));
		NResult.check(NFaceVerificationClientCapturePreviewGetLivenessScore(handle, livenessScore));
		NResult.check(NFaceVerificationClientCapturePreviewGetQuality(handle, quality));

		// getSet turns the icao and liveness-action integers into sets, while get maps the status
		// integer to a single NStatus.
		icaoWarnings = NIcaoWarnings.getSet(icao.getValue());
		this.status = NStatus.get(status.getValue());
		this.livenessAction = NLivenessAction.getSet(livenessAction.getValue());
		this.yaw = yaw.getValue();
		this.roll = roll.getValue();
		this.pitch = pitch.getValue();
		this.livenessTargetYaw = livenessTargetYaw.getValue();

		// Java bytes are signed, so native values above 127 read as negative; for example, 200
		// becomes -56.
		this.livenessScore = livenessScore.getValue();
		this.quality = quality.getValue();

		// The image and rectangle come last, from helpers that make their own native calls on the
		// same handle.
		image = getImageInternal(handle);
		rectangle = getRectangleInternal(handle);
	}

	/**
	 * Returns the stored set itself, so a caller that modifies it changes this preview's warnings.
	 */
	public EnumSet<NIcaoWarnings> getIcaoWarnings() {
		return icaoWarnings;
	}

	public final Bitmap getImage() {
		return image;
	}

	/**
	 * The first native call passes a null buffer so that only height and width are filled in. The
	 * second call passes an int array sized to those dimensions, which receives the pixels.
	 * Returns null when either dimension is zero.
	 */
	private final Bitmap getImageInternal(HNObject handle) {
		Bitmap res = null;
		IntByReference height = new IntByReference();
		IntByReference width = new IntByReference();
		NResult.check(NFaceVerificationClientCapturePreviewCopyImageToData(handle, height, width, null));
		int nHeight = height.getValue();
		int nWidth = width.getValue();
		if ((nHeight != 0) && (nWidth != 0)) {
			// Holds one int per ARGB_8888 pixel; a 640x480 image, for example, needs 307200 ints.
			int buffer[] = new int[nWidth * nHeight];
			NResult.check(NFaceVerificationClientCapturePreviewCopyImageToData(handle, height, width, IntBuffer.wrap(buffer)));
			// createBitmap takes width before height, the reverse of the native call's order, and
			// reads rows of width pixels from the buffer.
			res = Bitmap.createBitmap(buffer, nWidth, nHeight, Bitmap.Config.ARGB_8888);
		}
		return res;
	}

	public final Rect getBoundingRectangle() {
		return rectangle;
	}

	private final Rect getRectangleInternal(HNObject handle) {
		IntByReference x = new IntByReference();
		IntByReference y = new IntByReference();
		IntByReference height = new IntByReference();
		IntByReference width = new IntByReference();
		NResult.check(NFaceVerificationClientCapturePreviewGetBoundingRect(handle, x, y, width, height));
		// The native call reports an origin and a size, but Rect needs right and bottom edges. So
		// x=10, y=20, width=100, height=50 becomes Rect(10, 20, 110, 70).
		return new Rect(x.getValue(), y.getValue(), x.getValue() + width.getValue(), y.getValue() + height.getValue());
	}

	public final NStatus getStatus() {
		return status;
	}

	public EnumSet<NLivenessAction> getLivenessAction() {
		return livenessAction;
	}

	public final float getLivenessTargetYaw() {
		return livenessTargetYaw;
	}

	public final float getYaw() {
		return yaw;
	}

	public final float getRoll() {
		return roll;
	}

	public final float getPitch() {
		return pitch;
	}

	public final byte getLivenessScore() {
		return livenessScore;
	}

	public final byte getQuality() {
		return quality;
	}

	// FIELDS

	private EnumSet<NIcaoWarnings> icaoWarnings;

	/**
	 * Null when the native image reported zero width or height.
	 */
	private Bitmap image;

	private Rect rectangle;

	private NStatus status;

	private EnumSet<NLivenessAction> livenessAction;

	private float livenessTargetYaw;

	private float yaw;

	private float roll;

	private float pitch;

	private byte livenessScore;

	private byte quality;

	// NATIVE METHODS

	private static native int NFaceVerificationClientCapturePreviewGetBoundingRect(HNObject hPreview, IntByReference x, IntByReference y, IntByReference width, IntByReference height);

	/**
	 * With a null data buffer, this only reports the image's height and width; getImageInternal
	 * depends on that for its first call.
	 */
	private static native int NFaceVerificationClientCapturePreviewCopyImageToData(HNObject hPreview, IntByReference height, IntByReference width, Buffer data);

	private static native int NFaceVerificationClientCapturePreviewGetIcaoWarnings(HNObject hPreview, IntByReference icaoWarnings);

	private static native int NFaceVerificationClientCapturePreviewGetStatus(HNObject hPreview, IntByReference status);

	private static native int NFaceVerificationClientCapturePreviewGetLivenessAction(HNObject hPreview, IntByReference livenessAction);

	private static native int NFaceVerificationClientCapturePreviewGetYaw(HNObject hPreview, FloatByReference yaw);

	private static native int NFaceVerificationClientCapturePreviewGetLivenessTargetYaw(HNObject hPreview, FloatByReference livenessTargetYaw);

	private static native int NFaceVerificationClientCapturePreviewGetRoll(HNObject hPreview, FloatByReference roll);

	private static native int NFaceVerificationClientCapturePreviewGetPitch(HNObject hPreview, FloatByReference pitch);

	private static native int NFaceVerificationClientCapturePreviewGetLivenessScore(HNObject hPreview, ByteByReference livenessScore);

	private static native int NFaceVerificationClientCapturePreviewGetQuality(HNObject hPreview, ByteByReference quality);

}
