/*
 * Turns a native operation-result handle into a Java object. NCapturePreview receives the handle
 * first; the constructor then reads the template bytes and the token image and releases the
 * handle. The getters return those stored values. The token image takes two native calls, one for
 * its size and one for its pixels.
 */
package com.pelnenor.face.verification.client;

import android.graphics.Bitmap;

import com.pelnenor.face.verification.client.internal.HNObject;
import com.pelnenor.face.verification.client.internal.NResult;
import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Operation result.
 */
public class NOperationResult extends NCapturePreview {

	/**
	 * Called twice by getTokenImageInternal: first with a null buffer to get height and width,
	 * then with an int buffer to receive the pixels.
	 */
	private native static int NFaceVerificationClientResultCopyTokenImageToData(HNObject hResultClient, IntByReference pRawImageHeight, IntByReference pRawImageWidth, Buffer ppImage);

	private native static int NFaceVerificationClientResultGetTemplate(HNObject hResultClient, PointerByReference ppTemplate, IntByReference pTemplateLength);

	private native static int NFaceVerificationClientUnrefHandle(HNObject hResultClient);

	static {
		Native.register(NOperationResult.class, NFaceVerificationClient.NATIVE_LIBRARY);
	}

	protected NOperationResult(HNObject handle) {
		super(handle);
		try {
			this.template = getTemplateInternal(handle);
			this.tokenImage = getTokenImageInternal(handle);
		} finally {
			// Runs even when a read throws, so the handle is always released here.
			NResult.unrefHandle(handle);
		}
	}

	private byte[] template;

	/**
	 * Gets template.
	 */
	public final byte[] getTemplate() {
		return template;
	}

	private final byte[] getTemplateInternal(HNObject handle) {
		PointerByReference ppTemplate = new PointerByReference();
		IntByReference pTemplateLength = new IntByReference();
		NResult.check(NFaceVerificationClientResultGetTemplate(handle, ppTemplate, pTemplateLength));
		return NResult.pointerByRefToByteArray(ppTemplate, pTemplateLength.getValue());
	}

	private Bitmap tokenImage;

	/**
	 * Get token image.
	 */
	public final Bitmap getTokenImage() {
		return tokenImage;
	}

	private final Bitmap getTokenImageInternal(HNObject handle) {
		Bitmap bitmap = null;
		IntByReference pRawImageHeight = new IntByReference();
		IntByReference pRawImageWidth = new IntByReference();
		NResult.check(NFaceVerificationClientResultCopyTokenImageToData(handle, pRawImageHeight, pRawImageWidth, null));

		final int height = pRawImageHeight.getValue();
		final int width = pRawImageWidth.getValue();

		// A zero height or width means there is no image, and the method returns null.
		if (height != 0 && width != 0) {
			// One int per pixel, for example 640 by 480 gives 307200 ints, each an ARGB color as
			// Bitmap.createBitmap expects for ARGB_8888.
			int[] data = new int[width * height];
			NResult.check(NFaceVerificationClientResultCopyTokenImageToData(handle, pRawImageHeight, pRawImageWidth, IntBuffer.wrap(data)));
			bitmap = Bitmap.createBitmap(data, width, height, Bitmap.Config.ARGB_8888);
		}

		return bitmap;
	}

}
