/*
 * Wraps a legacy Android Camera as an NFaceVerificationCamera that lists preview formats, captures
 * NV21 frames and hands them out one at a time with rotation hints. initialize opens the camera
 * briefly to build the format list and pick a default. startCapturing has a dedicated
 * HandlerThread open the camera, waits on startPreviewEvt until the open finishes, then configures
 * the preview and starts it into an offscreen SurfaceTexture. The preview callback swaps the
 * newest frame into framePixels under captureLock, and getFrame takes it, waiting while capturing
 * is on. stopCapturing asks the same thread to release the camera, which also wakes any waiting
 * getFrame.
 */
package com.pelnenor.face.verification.client;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.OrientationEventListener;

import com.pelnenor.face.verification.client.internal.NResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class NFaceVerificationCameraOld extends NFaceVerificationCamera {
	private static final String TAG = NFaceVerificationCameraOld.class.getSimpleName();
	private static final boolean DEBUG = false;
	/**
	 * Milliseconds that both startCameraThread and stopCameraThread wait for the camera thread;
	 * once it passes, the caller goes on even without a notify.
	 */
	private static final int startCapturingTimeout = 10000; // 10 s.

	/**
	 * Written on the capture thread and read by the thread that called startCapturing, hence
	 * volatile; null whenever no camera is open.
	 */
	private volatile Camera mCamera = null;
	/**
	 * Holds the exception from a failed open on the capture thread so that startCapturing can
	 * report it through check.
	 */
	private volatile RuntimeException openError = null;
	private SurfaceTexture mSurfaceTexture = null;
	private int mId;
	private final int mFacing;
	private final int naturalOrientation;
	/**
	 * Last known sensor angle, -1 until the first reading; orientation falls back to it when the
	 * sensor reports unknown.
	 */
	private int previousOrientation = -1;
	private int orientation = -1;

	/**
	 * Guards framePixels, frameTimeStamp, frameOrientation and the release of mCamera, and is the
	 * monitor getFrame waits on.
	 */
	private final Object captureLock = new Object();
	/**
	 * Newest frame not yet taken by getFrame, or null; its buffer belongs to the camera's callback
	 * queue until taken.
	 */
	private byte[] framePixels;
	private long frameTimeStamp;
	private int frameOrientation;

	private volatile NVideoFormat previewFormat = null;
	private List<NVideoFormat> previewFormats = new ArrayList<NVideoFormat>();

	private final Object startPreviewEvt = new Object();
	private HandlerThread captureThread = null;
	private NFaceVerificationCameraOldThreadHandler threadHandler = null;

	private OrientationEventListener orientationListener = new OrientationEventListener(
			NFaceVerificationClient.getContext(),
			SensorManager.SENSOR_DELAY_NORMAL) {
		// Keeps the last known angle when the sensor cannot tell, so frames are not tagged as
		// unknown after a brief loss of reading.
		public void onOrientationChanged(int orient) {
			if (orient == ORIENTATION_UNKNOWN) {
				orientation = previousOrientation;
			} else {
				orientation = orient;
				previousOrientation = orient;
			}
		}
	};

	/**
	 * Stores th as the last error through NResult and passes the result to NResult.check, the
	 * error path used throughout this class.
	 */
	private static void check(Throwable th) {
		NResult.check(NResult.setLastError(th));
	}

	private static void initCameraBuffers(NFaceVerificationCameraOld cam) {
		Camera.Parameters params = cam.mCamera.getParameters();
		int w = params.getPreviewSize().width;
		int h = params.getPreviewSize().height;
		// NV21: full-size Y plane plus interleaved quarter-size V and U planes
		int bufSize = w * h + 2 * (int) Math.ceil(w / 2.0)
				* (int) Math.ceil(h / 2.0);
		// For 640x480 this is 307200 + 2 * 320 * 240 = 460800 bytes. The ceil keeps odd sizes
		// covered; a width of 641 gives 321 chroma columns.
		// Three buffers are queued so the camera can fill one while another waits in framePixels
		// and a third is held by getFrame.
		cam.mCamera.addCallbackBuffer(new byte[bufSize]);
		cam.mCamera.addCallbackBuffer(new byte[bufSize]);
		cam.mCamera.addCallbackBuffer(new byte[bufSize]);
	}

	/**
	 * Combines the device tilt with the sensor mounting angle to get the rotation for one frame.
	 * Example: a back camera mounted at 90 with the device at 100 degrees gives devAngle 90 and
	 * angle 180, so ROTATE_180. A front camera mounted at 270 with the device at 100 degrees gives
	 * devAngle 270, angle 540, and 540 % 360 = 180.
	 */
	private static NFaceVerificationImageFlipType getFlipType(
			NFaceVerificationCameraOld cam, int orientation) {
		NFaceVerificationImageFlipType flipType = NFaceVerificationImageFlipType.ROTATE_NONE_FLIP_NONE;
		int devAngle = 0;
		int angle = 0;
		int devNaturalOrientation = cam.naturalOrientation;
		// Any facing but CAMERA_FACING_BACK is treated as front facing.
		boolean isFrontFacing = cam.mFacing != Camera.CameraInfo.CAMERA_FACING_BACK;

		// Rounds to the nearest quarter turn: 315 to 44 counts as 0, 45 to 134 as 90, and so on;
		// -1 matches no branch and leaves devAngle at 0.
		if (orientation >= 315 || (orientation >= 0 && orientation < 45)) {
			devAngle = 0;
		} else if (orientation >= 45 && orientation < 135) {
			devAngle = 90;
		} else if (orientation >= 135 && orientation < 225) {
			devAngle = 180;
		} else if (orientation >= 225 && orientation < 315) {
			devAngle = 270;
		}

		// A front camera mirrors the tilt. At 0 degrees this gives 360, and the modulo below folds
		// it back.
		if (isFrontFacing) {
			devAngle = 360 - devAngle;
			angle = devNaturalOrientation + devAngle;
		} else {
			angle = devNaturalOrientation + devAngle;
		}

		// An angle that is not a multiple of 90 after the modulo falls back to no rotation.
		switch (angle % 360) {
		case 0:
			flipType = NFaceVerificationImageFlipType.ROTATE_NONE_FLIP_NONE;
			break;
		case 90:
			flipType = NFaceVerificationImageFlipType.ROTATE_90_FLIP_NONE;
			break;
		case 180:
			flipType = NFaceVerificationImageFlipType.ROTATE_180_FLIP_NONE;
			break;
		case 270:
			flipType = NFaceVerificationImageFlipType.ROTATE_270_FLIP_NONE;
			break;
		default:
			flipType = NFaceVerificationImageFlipType.ROTATE_NONE_FLIP_NONE;
			break;
		}

		return flipType;
	}

	/**
	 * Depends only on facing and mounting angle, not on device tilt, and mirrors front cameras in
	 * X. Example: a front camera mounted at 270 gives -270, made positive to 270, so
	 * ROTATE_270_FLIP_X; a back camera mounted at 90 gives ROTATE_90_FLIP_NONE.
	 */
	private static NFaceVerificationImageFlipType getViewFlipType(
			NFaceVerificationCameraOld cam) {
		NFaceVerificationImageFlipType flipType = NFaceVerificationImageFlipType.ROTATE_NONE_FLIP_NONE;
		int devAngle = 0;
		int devNaturalOrientation = cam.naturalOrientation;
		boolean isFrontFacing = cam.mFacing != Camera.CameraInfo.CAMERA_FACING_BACK;

		if (isFrontFacing) {
			devAngle -= devNaturalOrientation;
		} else {
			devAngle += devNaturalOrientation;
		}

		if (devAngle < 0) {
			devAngle *= -1;
		}

		switch (devAngle % 360) {
		case 0:
			flipType = isFrontFacing ? NFaceVerificationImageFlipType.ROTATE_NONE_FLIP_X
					: NFaceVerificationImageFlipType.ROTATE_NONE_FLIP_NONE;
			break;
		case 90:
			flipType = isFrontFacing ? NFaceVerificationImageFlipType.ROTATE_90_FLIP_X
					: NFaceVerificationImageFlipType.ROTATE_90_FLIP_NONE;
			break;
		case 180:
			flipType = isFrontFacing ? NFaceVerificationImageFlipType.ROTATE_180_FLIP_X
					: NFaceVerificationImageFlipType.ROTATE_180_FLIP_NONE;
			break;
		case 270:
			flipType = isFrontFacing ? NFaceVerificationImageFlipType.ROTATE_270_FLIP_X
					: NFaceVerificationImageFlipType.ROTATE_270_FLIP_NONE;
			break;
		default:
			flipType = isFrontFacing ? NFaceVerificationImageFlipType.ROTATE_NONE_FLIP_X
					: NFaceVerificationImageFlipType.ROTATE_NONE_FLIP_NONE;
		}

		return flipType;
	}

	/**
	 * id must be a decimal camera index, or parseInt throws NumberFormatException. Facing and
	 * mounting angle are read once here and never change.
	 */
	NFaceVerificationCameraOld(String id) {
		super(id);

		mId = Integer.parseInt(id);
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(mId, info);
		mFacing = info.facing;
		naturalOrientation = info.orientation;
		mSurfaceTexture = new SurfaceTexture(mId);
	}

	/**
	 * Starts a fresh HandlerThread and has it open the camera. The caller blocks until the handler
	 * notifies or the timeout passes; mCamera is still null afterwards if the open failed or did
	 * not finish.
	 */
	private final void startCameraThread() {
		synchronized (startPreviewEvt) {
			captureThread = new HandlerThread("Camera: " + mId + " thread");
			captureThread.start();
			threadHandler = new NFaceVerificationCameraOldThreadHandler(
					captureThread.getLooper());
			threadHandler.sendEmptyMessage(NFaceVerificationCameraOldThreadHandler.START_CAPTURE_MSG);
			try {
				startPreviewEvt.wait(startCapturingTimeout);
			} catch (InterruptedException ex) {
				NResult.check(NResult.setLastError(ex));
			}
		}
	}

	/**
	 * Posts the stop to the capture thread so that release runs on the thread that opened the
	 * camera. captureThread must still be set, so this needs a prior startCameraThread.
	 */
	private final void stopCameraThread() {
		synchronized (startPreviewEvt) {
			threadHandler = new NFaceVerificationCameraOldThreadHandler(
					captureThread.getLooper());
			threadHandler
					.sendEmptyMessage(NFaceVerificationCameraOldThreadHandler.STOP_CAPTURE_MSG);
			try {
				startPreviewEvt.wait(startCapturingTimeout);
			} catch (InterruptedException ex) {
				NResult.check(NResult.setLastError(ex));
			}
		}
	}

	/**
	 * Bound to the capture thread's looper; both message kinds end by notifying startPreviewEvt so
	 * the waiting caller can continue.
	 */
	private final class NFaceVerificationCameraOldThreadHandler extends Handler {
		private static final int START_CAPTURE_MSG = 0x01;
		private static final int STOP_CAPTURE_MSG = 0x02;

		NFaceVerificationCameraOldThreadHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// The starting or stopping thread holds this lock when it sends the message. The handler
			// can only enter once wait() has released it, so the notify cannot be missed.
			synchronized (startPreviewEvt) {
				if (msg.what == START_CAPTURE_MSG) {
					// A camera in use elsewhere fails to open; startCapturing reports the error.
					try {
						mCamera = Camera.open(mId);
					} catch (RuntimeException ex) {
						openError = ex;
					}
					startPreviewEvt.notify();
				} else if (msg.what == STOP_CAPTURE_MSG) {
					stopCapturingInternal(true);
					startPreviewEvt.notify();
				}
			}
		}
	}

	/**
	 * Opens the camera only to read its parameters and releases it at the end. It builds one
	 * format per preview size and supported fps range, with the range maximum over 1000 as the
	 * frame rate, and skips entries already present by equals. Two sizes with ranges whose maxima
	 * are 15, 30 and 30 yield four formats.
	 */
	final void initialize() {
		Camera cam = Camera.open(mId);
		Camera.Parameters params = cam.getParameters();
		List<Camera.Size> sps = params.getSupportedPreviewSizes();
		List<int[]> fpss = params.getSupportedPreviewFpsRange();
		for (Camera.Size size : sps) {
			for (int[] fps : fpss) {
				NVideoFormat format = new NVideoFormat();
				format.setWidth(size.width);
				format.setHeight(size.height);
				format.setMediaSubType(825382478);
				format.setFrameRate(fps[1], 1000);
				if (!previewFormats.contains(format)) {
					previewFormats.add(format);
				}
			}
		}
		int[] fps = new int[2];
		params.getPreviewFpsRange(fps);
		// The first 640x480 entry becomes the default as a clone; if cloning throws, previewFormat
		// stays null and the fallback below runs.
		for (NVideoFormat format : previewFormats) {
			if (format.getWidth() == 640 && format.getHeight() == 480) {
				try {
					previewFormat = (NVideoFormat) format.clone();
				} catch (Throwable th) {
				}
				break;
			}
		}
		// The fallback is the camera's current preview size at the minimum of its current fps
		// range.
		if (null == previewFormat) {
			previewFormat = new NVideoFormat();
			previewFormat.setWidth(params.getPreviewSize().width);
			previewFormat.setHeight(params.getPreviewSize().height);
			previewFormat.setMediaSubType(825382478);
			previewFormat.setFrameRate(fps[0], 1000);
		}
		cam.release();
	}

	/**
	 * An unclaimed older frame has its buffer handed back to the camera, so getFrame always gets
	 * the newest frame and older ones are dropped.
	 */
	private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			long timeStamp = System.nanoTime();
			synchronized (captureLock) {

				if (null != framePixels) {
					camera.addCallbackBuffer(framePixels);
				}

				framePixels = data;
				frameOrientation = orientation;
				frameTimeStamp = timeStamp;
				captureLock.notify();
			}
		}
	};

	/**
	 * Returns a clone of previewFormat, and routes a clone failure through check.
	 */
	NVideoFormat getCurrentFormat() {
		NVideoFormat format = null;
		try {
			format = (NVideoFormat) previewFormat.clone();
		} catch (Throwable th) {
			check(th);
		}
		return format;
	}

	@Override
	NVideoFormat[] getVideoFormats() {
		return previewFormats.toArray(new NVideoFormat[previewFormats.size()]);
	}

	@Override
	NVideoFormat getCurrentVideoFormat() {
		return previewFormat;
	}

	@Override
	void setCurrentVideoFormat(NVideoFormat format) {
		for (NVideoFormat fmt : previewFormats) {
			if (format.equals(fmt)) {
				previewFormat = fmt;
				return;
			}
		}
		throw new IllegalArgumentException("Format does not exist");
	}

	@Override
	NFaceVerificationImageData getFrame() {
		NFaceVerificationImageData image = new NFaceVerificationImageData();
		NVideoFormat format = null;
		byte[] pixels = null;
		int orientation = 0;
		synchronized (captureLock) {
			while (isCapturing()) {
				if (framePixels != null) {
					pixels = framePixels;
					framePixels = null;
					orientation = frameOrientation;
					break;
				}
				try {
					captureLock.wait();
				} catch (InterruptedException ex) {
					check(ex);
				}
			}
		}
		if (null != pixels) {
			format = getCurrentFormat();
			// The caller keeps the pixels, so the camera gets a new buffer in their place. The lock
			// keeps the stop from releasing the camera meanwhile.
			synchronized (captureLock) {
				if (null != mCamera) {
					mCamera.addCallbackBuffer(new byte[pixels.length]);
				}
			}
		} else {
			throw new IllegalStateException("Camera is not capturing");
		}
		// transform uses the device tilt recorded with the frame; viewTransform uses only the
		// camera's facing and mounting.
		image.viewTransform = getViewFlipType(this).getValue();
		image.transform = getFlipType(this, orientation).getValue();
		image.height = format.getHeight();
		image.width = format.getWidth();
		image.subtype = format.getMediaSubType();
		image.pixels = pixels;
		image.len = pixels.length;
		return image;
	}

	@Override
	void startCapturing() {
		startCameraThread();
		// Covers a failed open and also an open that did not finish within the timeout; the unused
		// thread is ended first.
		if (null == mCamera) {
			captureThread.quit();
			check(openError);
		}
		Camera.Parameters params = mCamera.getParameters();
		try {
			params.setPreviewSize(previewFormat.getWidth(),
					previewFormat.getHeight());
			params.setPreviewFormat(ImageFormat.NV21);
			List<int[]> fpss = params.getSupportedPreviewFpsRange();
			for (int[] fps : fpss) {
				// Ranges are matched only on their maximum fps against the format's frame rate
				// numerator (fps * 1000), and the first match wins.
				if (fps[1] == previewFormat.getFrameRate()[0]) {
					params.setPreviewFpsRange(fps[0], fps[1]);
					break;
				}
			}
			mCamera.setParameters(params);
		} catch (Throwable th) {
			// Frames at other parameters would not match the format they are reported in.
			stopCameraThread();
			check(th);
		}
		// A released SurfaceTexture cannot be used again, and a previous stop released this one,
		// so a new one is made each start.
		mSurfaceTexture.release();
		mSurfaceTexture = new SurfaceTexture(mId);
		try {
			mCamera.setPreviewTexture(mSurfaceTexture);
			mCamera.setPreviewCallbackWithBuffer(previewCallback);
		} catch (IOException e) {
			check(e);
		}
		// Sized from the parameters just applied, so the buffers match the chosen preview size;
		// queued before startPreview so early frames have somewhere to go.
		initCameraBuffers(this);
		orientationListener.enable();
		mCamera.startPreview();
		setCapturing(true);
	}

	@Override
	void stopCapturing() {
		stopCameraThread();
	}

	@Override
	String getDisplayName() {
		// Any facing other than front is labelled Rear.
		return "Camera (" + (mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "Front" : "Rear") + ")";
	}

	/**
	 * Runs on the capture thread through STOP_CAPTURE_MSG. The preview is stopped and both
	 * callbacks are cleared before release, so no frame reaches a released camera.
	 */
	private void stopCapturingInternal(boolean releaseCallbacks) {
		mCamera.stopPreview();
		mCamera.setPreviewCallbackWithBuffer(null);
		mCamera.setPreviewCallback(null);
		mSurfaceTexture.release();
		synchronized (captureLock) {
			mCamera.release();
			mCamera = null;
		}
		if (null != captureThread) {
			captureThread.quit();
			captureThread = null;
		}
		orientationListener.disable();
		// Passing true marks capturing as stopped, and the notify wakes getFrame, whose wait loop
		// then ends.
		setCapturing(!releaseCallbacks);

		// Drops any unclaimed frame, whose buffer belonged to the released camera. notifyAll wakes
		// every waiting getFrame, not just one.
		synchronized (captureLock) {
			framePixels = null;
			captureLock.notifyAll();
		}
	}

}
