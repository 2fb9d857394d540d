package com.pelnenor.face.verification.client;

import android.Manifest;
import android.hardware.Camera;
import android.os.Build;

import com.pelnenor.face.verification.client.internal.NResult;
import com.pelnenor.face.verification.client.internal.NTypes;
import com.sun.jna.Callback;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera wrapper whose callbacks are called from the native side. Exceptions
 * thrown inside the callbacks are caught and reported through
 * NResult.setLastError.
 * <p>
 * <p>
 * Base idea is simple:
 * <p>
 * 1. Obtain camera names list.
 * <p>
 * 2. Obtain video format list for selected camera name.
 * <p>
 * 3. Set video format from list and start capturing.
 * <p>
 * 4. Obtain frame.
 * <p>
 * 5. Stop capturing.
 */
class NFaceVerificationCameraContoller {

	private static final String TAG = NFaceVerificationCameraContoller.class.getSimpleName();
	private static final boolean DEBUG = false;
	private static final String NEW_CAMERA_API = "use-camera2-api";

	// A call back interface.
	private interface NFaceVerificationCameraContollerStopCapturingProc extends Callback {

		/**
		 * Stops capturing from selected camera.
		 * 
		 * @param hDeviceId
		 *            display name of selected device.
		 * @return 0 on success, otherwise the error code returned by
		 *         NResult.setLastError.
		 */
		int invoke(String hDeviceId);
	}

	// A reference variable that holds the callback function pointer of the
	// class that implements the above callback interface.
	private NFaceVerificationCameraContollerStopCapturingProc stopCapturingProc = new NFaceVerificationCameraContollerStopCapturingProc() {

		// Catches every Throwable so no Java exception unwinds into the native caller. The error
		// becomes the returned code instead.
		@Override
		public int invoke(String hDeviceId) {
			int res = 0;
			try {
				stopCapturing(hDeviceId);
			} catch (Throwable e) {
				res = NResult.setLastError(e);
			}
			return res;
		}
	};

	// A call back interface.
	private interface NFaceVerificationCameraContollerStartCapturingProc extends Callback {

		/**
		 * Start capturing from selected camera.
		 * 
		 * @param hDeviceId
		 *            display name of selected device.
		 * @return 0 on success, otherwise the error code returned by
		 *         NResult.setLastError.
		 */
		int invoke(String hDeviceId);
	}

	// A reference variable that holds the callback function pointer of the
	// class that implements the above callback interface.
	private NFaceVerificationCameraContollerStartCapturingProc startCapturingProc = new NFaceVerificationCameraContollerStartCapturingProc() {

		@Override
		public int invoke(String hDeviceId) {
			int res = 0;
			try {
				startCapturing(hDeviceId);
			} catch (Throwable e) {
				res = NResult.setLastError(e);
			}
			return res;
		}
	};

	// A call back interface.
	private interface NFaceVerificationCameraContollerGetFrameProc extends Callback {

		/**
		 * Obtain frame from the camera.
		 * 
		 * @param hDeviceId
		 *            display name of selected device.
		 * @param viewTransform
		 *            image view transform of the frame.
		 * @param transform
		 *            image transformation of the frame.
		 * @param height
		 *            frame height.
		 * @param width
		 *            frame width.
		 * @param subtype
		 *            frame subtype.
		 * @param pixels
		 *            array of raw frame pixels.
		 * @param len
		 *            array length.
		 * @return 0 on success, otherwise the error code returned by
		 *         NResult.setLastError.
		 */
		int invoke(String hDeviceId, IntByReference viewTransform, IntByReference transform, IntByReference height, IntByReference width, IntByReference subtype, PointerByReference pixels, IntByReference len);
	}

	// A reference variable that holds the callback function pointer of the
	// class that implements the above callback interface.
	private NFaceVerificationCameraContollerGetFrameProc getFrameProc = new NFaceVerificationCameraContollerGetFrameProc() {

		@Override
		public int invoke(String hDeviceId, IntByReference viewTransform, IntByReference transform,
				IntByReference height, IntByReference width, IntByReference subtype, PointerByReference pixels, IntByReference len) {

			// Copies frame.len bytes of pixels into newly allocated native memory and hands back
			// its pointer; the memory is kept until the next frame, as native code reads it after
			// the callback returns. Any failure, including an unknown device id, returns the
			// setLastError code, and out values written before the failing step stay written.
			int res = 0;
			try {
				NFaceVerificationImageData frame = getFrame(hDeviceId);
				viewTransform.setValue(frame.viewTransform);
				transform.setValue(frame.transform);
				height.setValue(frame.height);
				width.setValue(frame.width);
				subtype.setValue(frame.subtype);
				Memory buffer = new Memory(frame.len);
				buffer.write(0, frame.pixels, 0, frame.len);
				pixels.setValue(buffer);
				frameBuffer = buffer;
				len.setValue(frame.len);
			} catch (Throwable e) {
				res = NResult.setLastError(e);
			}
			return res;
		}
	};

	private interface NFaceVerificationCameraContollerGetCameraNamesProc extends Callback {

		/**
		 * @param rarhValues
		 *            camera names array to be filled.
		 * @param rValue
		 *            camera names array length to be set.
		 */
		int invoke(PointerByReference rarhValues, IntByReference rValue);
	}

	private NFaceVerificationCameraContollerGetCameraNamesProc getCameraNamesProc = new NFaceVerificationCameraContollerGetCameraNamesProc() {

		@Override
		public int invoke(PointerByReference rarhValues, IntByReference rValue) {
			// With no cameras, getCameraNames returns null, so reading its length throws and the
			// native side gets the setLastError code rather than a count of zero.
			int res = 0;
			try {
				String[] camNamesLst = getCameraNames();
				Pointer array = NTypes.stringArrayToPointer(camNamesLst);
				rarhValues.setValue(array);
				cameraNames = array;
				rValue.setValue(camNamesLst.length);
			} catch (Throwable e) {
				res = NResult.setLastError(e);
			}
			return res;
		}
	};

	private List<NFaceVerificationCamera> mCameraList = null;

	// Native memory last handed to the native side, referenced until replaced so that it is not
	// freed while native code still reads it.
	private Memory frameBuffer = null;
	private Pointer cameraNames = null;

	// Callbacks for C part. Handles retrieving for native side.
	private String[] getCameraNames() {
		String[] res = null; // for telling, that no cameras available
		if (!mCameraList.isEmpty()) {
			res = new String[mCameraList.size()];
			for (int i = 0; i < mCameraList.size(); i++) {
				res[i] = mCameraList.get(i).getDisplayName();
			}
		}
		return res;
	}

	private void startCapturing(String deviceId) {
		NFaceVerificationCamera camera = getCameraByDisplayName(deviceId);
		camera.startCapturing();
	}

	private void stopCapturing(String deviceId) {
		NFaceVerificationCamera camera = getCameraByDisplayName(deviceId);
		camera.stopCapturing();
	}

	private NFaceVerificationImageData getFrame(String deviceId) {
		NFaceVerificationCamera camera = getCameraByDisplayName(deviceId);
		return camera.getFrame();
	}

	/**
	 * Synchronized, and fills the list only while it is empty, so repeated calls never add
	 * duplicates. Each camera index becomes one NFaceVerificationCameraOld whose id is the index
	 * as text: "0", "1" and so on.
	 */
	private synchronized void updateCameraList() {
		if (mCameraList.isEmpty()) {
			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				NFaceVerificationCameraOld device = new NFaceVerificationCameraOld(Integer.toString(i));
				device.initialize();
				mCameraList.add(device);
			}
		}
	}

	/**
	 * Returns the first camera whose display name equals deviceId. No match, including a null
	 * deviceId, throws RuntimeException, which the callbacks report as an error code.
	 */
	private NFaceVerificationCamera getCameraByDisplayName(String deviceId) {
		for (NFaceVerificationCamera camera : mCameraList) {
			if (camera.getDisplayName().equals(deviceId)) {
				return camera;
			}
		}
		throw new RuntimeException("Camera not found");
	}

	NVideoFormat[] getVideoFormats(String deviceId) {
		return getCameraByDisplayName(deviceId).getVideoFormats();
	}

	NVideoFormat getCurrentVideoFormat(String deviceId) {
		return getCameraByDisplayName(deviceId).getCurrentVideoFormat();
	}

	void setCurrentVideoFormat(String deviceId, NVideoFormat format) {
		getCameraByDisplayName(deviceId).setCurrentVideoFormat(format);
	}

	// Stuff for correct initialization

	// Some point references to call back methods
	protected Pointer pStopCapturingProc = NTypes.getPointerForCallback(stopCapturingProc);
	/**
	 * These initializers run in declaration order after the callback fields above, so each
	 * callback object exists before its pointer is taken. Moving them above the callbacks would
	 * pass null. The callbacks also stay referenced by this object, which keeps JNA from
	 * collecting them while native code holds the pointers.
	 */
	protected Pointer pStartCapturingProc = NTypes.getPointerForCallback(startCapturingProc);
	protected Pointer pGetFrameProc = NTypes.getPointerForCallback(getFrameProc);
	protected Pointer pGetCameraNamesProc = NTypes.getPointerForCallback(getCameraNamesProc);

	// Default constructor;
	protected NFaceVerificationCameraContoller() {

		// The checks run in this order: context, API level 19 (KITKAT) or higher, then camera
		// permission. The camera list is created only after all of them pass, and before
		// updateCameraList, which dereferences it.
		if (NFaceVerificationClient.getContext() == null) {
			throw new NullPointerException("Android context is not set. Use NCore.setContext()");
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			throw new UnsupportedOperationException("Android API Level is lower than minimum required API " + Build.VERSION_CODES.KITKAT);
		}

		NFaceVerificationClient.checkPermission(Manifest.permission.CAMERA);

		mCameraList = new ArrayList<NFaceVerificationCamera>();

		updateCameraList();
	}
}
