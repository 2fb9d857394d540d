/*
 * Exposes a native face verification library to Java through JNA direct mapping. The static
 * initializer loads the library with Unicode options on Windows or ASCII options elsewhere, and
 * binds the class's native methods. Constructing an instance initializes the native client,
 * installs a capture-preview callback and four procs from the camera controller, and refreshes the
 * Android camera list; it uninitializes again if a step after initialization throws. Start methods
 * return bytes from the native side; finishOperation and verify pass bytes back and wrap the
 * native result in an NOperationResult. Settings methods make one native call each, and
 * video-format calls go to the controller for the current camera name.
 */
package com.pelnenor.face.verification.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.pelnenor.face.verification.client.internal.BooleanByReference;
import com.pelnenor.face.verification.client.internal.HNObject;
import com.pelnenor.face.verification.client.internal.HNObjectByReference;
import com.pelnenor.face.verification.client.internal.NResult;
import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;
import com.sun.jna.win32.W32APIFunctionMapper;
import com.sun.jna.win32.W32APIOptions;
import com.sun.jna.win32.W32APITypeMapper;

import java.io.Closeable;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the main interface to access functionality of NFaceVerificationClient.
 */
public final class NFaceVerificationClient implements Closeable {

	/**
	 * Callback function that notify of newly captured video frame.
	 */
	private interface NFaceVerificationClientCapturePreviewCallback extends Callback {
		/**
		 * Called from native code with the event handle and the pointer argument given at
		 * registration; the int returned goes back to the native caller as a status.
		 */
		int invoke(HNObject hEventInfo, Pointer pParam);
	}

	/**
	 * Native.register in the static initializer binds each declaration below by name to a library
	 * export. All but the two logging methods return an int status code.
	 */
	private static native int NFaceVerificationClientCancel();

	private static native int NFaceVerificationClientCheckLiveness(HNObjectByReference phClient);

	private static native int NFaceVerificationClientCreateTemplate(HNObjectByReference phClient);

	private static native int NFaceVerificationClientFinishOperation(Buffer pServerResponse, int nServerResponseLength, HNObjectByReference phResultClient);

	private static native int NFaceVerificationClientForce();

	private static native int NFaceVerificationClientGetAvailableCamera(int iIndex, PointerByReference ppCameraName, IntByReference pLength);

	private static native int NFaceVerificationClientGetAvailableCameraCount(IntByReference pCount);

	private static native int NFaceVerificationClientGetAvailableVideoFormats(PointerByReference ppFormats, IntByReference pLength);

	private static native int NFaceVerificationClientGetCheckIcaoCompliance(BooleanByReference pValue);

	private static native int NFaceVerificationClientGetCurrentCamera(PointerByReference ppCameraName, IntByReference pLength);

	private static native int NFaceVerificationClientGetCurrentVideoFormat(HNObjectByReference phVideoFormat);

	private static native boolean NFaceVerificationClientGetEnableLogging();

	private static native int NFaceVerificationClientGetIcaoWarningThreshold(int nWarning, ByteByReference pValue);

	private static native int NFaceVerificationClientGetLivenessBlinkTimeout(IntByReference pValue);

	private static native int NFaceVerificationClientGetLivenessMode(IntByReference pValue);

	private static native int NFaceVerificationClientGetLivenessThreshold(ByteByReference uValue);

	private static native int NFaceVerificationClientGetMatchingThreshold(IntByReference value);

	private static native int NFaceVerificationClientGetNativeRevision(IntByReference value);

	private static native int NFaceVerificationClientGetQualityThreshold(ByteByReference value);

	private static native int NFaceVerificationClientGetTimeout(IntByReference value);

	private static native int NFaceVerificationClientGetUseManualCapturing(BooleanByReference pValue);

	private static native int NFaceVerificationClientImportNTemplate(Buffer pNTemplate, int nTemplateLength, HNObjectByReference phResultClient);

	private static native int NFaceVerificationClientInitialize(int applicationId);

	private static native int NFaceVerificationClientSetCapturePreviewCallback(Callback capturePreviewCallback, Pointer pArgument);

	private static native int NFaceVerificationClientSetCheckIcaoCompliance(boolean value);

	/**
	 * Takes a buffer built by setCurrentCamera and the name's character count, not counting the
	 * terminator.
	 */
	private static native int NFaceVerificationClientSetCurrentCamera(Pointer pValue, int nLength);

	private static native int NFaceVerificationClientSetCurrentVideoFormatByValues(int width, int height, int crFramesPerSecondNumerator, int crFramesPerSecondDenominator, int crFormatPixelFormat);

	private static native void NFaceVerificationClientSetEnableLogging(boolean value);

	private static native int NFaceVerificationClientSetGetCameraNamesProc(Pointer proc);

	private static native int NFaceVerificationClientSetGetFrameProc(Pointer proc);

	private static native int NFaceVerificationClientSetIcaoWarningThreshold(int warning, byte value);

	private static native int NFaceVerificationClientSetLivenessBlinkTimeout(int value);

	private static native int NFaceVerificationClientSetLivenessMode(int value);

	private static native int NFaceVerificationClientSetLivenessThreshold(byte value);

	private static native int NFaceVerificationClientSetMatchingThreshold(int value);

	private static native int NFaceVerificationClientSetQualityThreshold(byte value);

	private static native int NFaceVerificationClientSetStartCapturingProc(Pointer proc);

	private static native int NFaceVerificationClientSetStopCapturingProc(Pointer proc);

	private static native int NFaceVerificationClientSetTimeout(int timeout);

	private static native int NFaceVerificationClientSetUseManualCapturing(boolean value);

	private static native int NFaceVerificationClientStartCheckLiveness(PointerByReference ppServerKey, IntByReference pServerKeyLength);

	private static native int NFaceVerificationClientStartCreateTemplate(PointerByReference ppServerKey, IntByReference pServerKeyLength);

	private static native int NFaceVerificationClientStartImportNTemplate(Buffer pNTemplate, int nTemplateLength, PointerByReference ppServerKey, IntByReference pServerKeyLength);

	private static native int NFaceVerificationClientUninitialize();

	private static native int NFaceVerificationClientUpdateAndroidCameraList();

	private static native int NFaceVerificationClientVerify(Buffer pServerResponse, int nServerResponseLength, HNObjectByReference phResultClient);

	private static native int NFaceVerificationClientVerifyAgainstNTemplate(Buffer fvTemplate, int nFvTemplateLength, Buffer nTemplate, int nTemplateLength, HNObjectByReference phResultClient);

	/**
	 * Base name given to NativeLibrary.getInstance; JNA adds the platform prefix and suffix when
	 * it resolves the file.
	 */
	public static final String DLL_NAME = "NFaceVerificationClient";
	/**
	 * Checked by setContext, which only logs a missing permission.
	 */
	private static final String[] REQUIRED_PERMISSIONS = new String[] { Manifest.permission.CAMERA, Manifest.permission.INTERNET };
	/**
	 * True on Windows. It selects the Unicode mappers at load time and the wide-character path in
	 * setCurrentCamera.
	 */
	static final boolean WCHAR_API;

	/**
	 * Chosen once in the static initializer and used to load the library.
	 */
	static Map<String, Object> API_OPTIONS;
	/**
	 * Loaded once and shared. NOperationResult and the enum types register their own native
	 * methods against this same instance.
	 */
	public static final NativeLibrary NATIVE_LIBRARY;
	static {
		// Loading and registration run before any instance exists. A failure becomes
		// ExceptionInInitializerError, so the class fails to initialize and later uses get
		// NoClassDefFoundError.
		try {
			WCHAR_API = Platform.isWindows();
			if (WCHAR_API) {
				API_OPTIONS = new HashMap<String, Object>() {
					{
						put(Library.OPTION_TYPE_MAPPER, W32APITypeMapper.UNICODE);
						put(Library.OPTION_FUNCTION_MAPPER, W32APIFunctionMapper.UNICODE);
					}
				};
				// 32-bit Windows exports use stdcall; 64-bit Windows has one calling convention,
				// so no option is set there.
				if (!Platform.is64Bit()) {
					API_OPTIONS.put(Library.OPTION_CALLING_CONVENTION, W32APIOptions.STDCALL_CONVENTION);
				}
			} else {
				// Outside Windows, the ASCII options map Java Strings to narrow char strings.
				API_OPTIONS = W32APIOptions.ASCII_OPTIONS;
			}
			NATIVE_LIBRARY = NativeLibrary.getInstance(DLL_NAME, API_OPTIONS);
			// Binds this class's native methods directly to the library's exports, so every
			// declaration above must match an export's name and signature.
			Native.register(NFaceVerificationClient.class, NATIVE_LIBRARY);
		} catch (Throwable t) {
			throw new ExceptionInInitializerError(t);
		}
	}

	public NFaceVerificationClient(int applicationId) {
		// Runs before the try below. An exception from this first step leaves the constructor
		// without reaching dispose.
		NResult.check(NFaceVerificationClientInitialize(applicationId));

		// Kept in a final field so the callback stays reachable while native code holds its
		// pointer; JNA cannot invoke a callback object after it is garbage collected.
		this.capturePreviewCallback = new NFaceVerificationClientCapturePreviewCallback() {

			@Override
			public int invoke(HNObject hEventInfo, Pointer pParam) {
				try {
					// Read once into a local so a listener replaced on another thread cannot
					// change between the null check and the call.
					NCapturePreviewListener listener = NFaceVerificationClient.this.listener;
					if (listener != null) {
						NCapturePreview e = new NCapturePreview(hEventInfo);
						listener.capturePreview(new NCapturePreviewEvent(e));
					}
					// Zero reports success to the native caller.
					return 0;
				} catch (Throwable th) {
					// Any Throwable, including one thrown by the listener, becomes a status
					// through NResult.setLastError instead of propagating into native code.
					return NResult.setLastError(th);
				}
			}
		};

		// If the preview callback or any proc registration or the camera list update throws, the
		// finally block uninitializes the native client, and the original exception still
		// propagates.
		boolean success = false;

		try {
			NResult.check(NFaceVerificationClientSetCapturePreviewCallback(capturePreviewCallback, null));
			// Created inside the try, so a failure while building the controller also triggers
			// dispose.
			controller = new NFaceVerificationCameraContoller();

			// Four function pointers from the controller are registered one at a time, and each
			// status is checked before the next call.
			NResult.check(NFaceVerificationClientSetStopCapturingProc(controller.pStopCapturingProc));
			NResult.check(NFaceVerificationClientSetStartCapturingProc(controller.pStartCapturingProc));
			NResult.check(NFaceVerificationClientSetGetFrameProc(controller.pGetFrameProc));
			NResult.check(NFaceVerificationClientSetGetCameraNamesProc(controller.pGetCameraNamesProc));
			// Runs last, after the camera-names proc has been registered.
			NResult.check(NFaceVerificationClientUpdateAndroidCameraList());

			// Set only after every step has returned, so the finally block uninitializes only when
			// an exception is in flight.
			success = true;
		} finally {
			if (!success)
				dispose();
		}
	}

	/** Checks if permission is granted. If permission is not granted throws SecurityException. */
	protected static void checkPermission(String value) {
		// The explicit check gives an exception message that names the argument.
		if (value == null) {
			throw new NullPointerException("value");
		}
		// Uses the Context stored through setContext. Only PERMISSION_DENIED throws.
		if (getContext().checkCallingOrSelfPermission(value) == PackageManager.PERMISSION_DENIED) {
			throw new SecurityException(String.format("%s permission is denied", value));
		}
	}

	@Override
	public void close() throws IOException {
		// Lets the client be used with try-with-resources. This body adds no IOException of its
		// own and only passes on what dispose raises.
		dispose();
	}

	/**
	 * Uninitializes the native client.
	 */
	private void dispose() {
		// Also called by the constructor when setup fails partway.
		NResult.check(NFaceVerificationClientUninitialize());
	}

	/**
	 * Gets Android's Context.
	 */
	public static Context getContext() {
		// Static, so one Context is shared by all instances.
		return NFaceVerificationClientJNI.getContext();
	}

	/**
	 * Sets Android's Context. <br>
	 * <br>
	 * <i>When Context is set, CAMERA and INTERNET permissions are checked and errors about missing permissions are logged.</i>
	 */
	public static void setContext(Context context) {
		// A null context throws at getAssets before anything is stored. The AssetManager is passed
		// along with the Context.
		NFaceVerificationClientJNI.setContext(context, context.getAssets());
		for (String permission : REQUIRED_PERMISSIONS) {
			try {
				// Each failure is caught and logged, so a missing permission never makes
				// setContext throw, and checking continues with the next permission.
				checkPermission(permission);
			} catch (Exception e) {
				Log.e(NFaceVerificationClient.class.getSimpleName(), "Error: permission \"" + permission + "\" was not granted. Please make sure this permission is defined in AndroidManifest.xml file.");
			}
		}
	}

	/**
	 * The native side fills a pointer and a byte length; NResult.pointerByRefToByteArray turns
	 * that pair into the returned array.
	 */
	public byte[] startCreateTemplate() {
		PointerByReference ppServerKey = new PointerByReference();
		IntByReference pServerKeyLength = new IntByReference();
		NResult.check(NFaceVerificationClientStartCreateTemplate(ppServerKey, pServerKeyLength));
		return NResult.pointerByRefToByteArray(ppServerKey, pServerKeyLength.getValue());
	}

	/**
	 * Starts importing an NTemplate.
	 */
	public byte[] startImportNTemplate(byte[] nTemplateBuffer) {
		PointerByReference ppServerKey = new PointerByReference();
		IntByReference pServerKeyLength = new IntByReference();
		// ByteBuffer.wrap wraps the caller's array. A null array throws NullPointerException here.
		NResult.check(NFaceVerificationClientStartImportNTemplate(ByteBuffer.wrap(nTemplateBuffer), nTemplateBuffer.length, ppServerKey, pServerKeyLength));
		return NResult.pointerByRefToByteArray(ppServerKey, pServerKeyLength.getValue());
	}

	/**
	 * Passes the bytes as the native server-response argument. The resulting handle goes to
	 * NOperationResult, which reads the result and releases the handle in its constructor.
	 */
	public NOperationResult finishOperation(byte[] serverKey) {
		HNObjectByReference phOperationResultClient = new HNObjectByReference();
		NResult.check(NFaceVerificationClientFinishOperation(ByteBuffer.wrap(serverKey), serverKey.length, phOperationResultClient));
		return new NOperationResult(phOperationResultClient.getValue());
	}

	/**
	 * Uses the same out-parameter pattern as startCreateTemplate.
	 */
	public byte[] startCheckLiveness() {
		PointerByReference ppServerKey = new PointerByReference();
		IntByReference pServerKeyLength = new IntByReference();
		NResult.check(NFaceVerificationClientStartCheckLiveness(ppServerKey, pServerKeyLength));
		return NResult.pointerByRefToByteArray(ppServerKey, pServerKeyLength.getValue());
	}

	/**
	 * Passes one byte array to NFaceVerificationClientVerify and wraps the result handle the same
	 * way finishOperation does.
	 */
	public NOperationResult verify(byte[] fvTemplate) {
		if (fvTemplate == null) {
			throw new NullPointerException("fvTemplate");
		}
		HNObjectByReference phResultClient = new HNObjectByReference();
		NResult.check(NFaceVerificationClientVerify(ByteBuffer.wrap(fvTemplate), fvTemplate.length, phResultClient));
		return new NOperationResult(phResultClient.getValue());
	}

	/**
	 * Both arrays are null-checked before any native call, and each one is passed with its own
	 * length.
	 */
	public NOperationResult verify(byte[] fvTemplate, byte[] nTemplate) {
		if (fvTemplate == null) {
			throw new NullPointerException("fvTemplate");
		}
		if (nTemplate == null) {
			throw new NullPointerException("nTemplate");
		}
		HNObjectByReference phResultClient = new HNObjectByReference();
		NResult.check(NFaceVerificationClientVerifyAgainstNTemplate(ByteBuffer.wrap(fvTemplate), fvTemplate.length, ByteBuffer.wrap(nTemplate), nTemplate.length, phResultClient));
		return new NOperationResult(phResultClient.getValue());
	}

	/**
	 * Cancels current operation.
	 */
	public void cancel() {
		// Takes no handle or argument, so the native client decides what it applies to.
		NResult.check(NFaceVerificationClientCancel());
	}

	/**
	 * Force capturing from camera. Operation must be started.
	 */
	public void force() {
		NResult.check(NFaceVerificationClientForce());
	}

	/**
	 * Gets native library revision version.
	 */
	public static int getNativeRevision() {
		// Static, so it can be called without creating an instance.
		IntByReference value = new IntByReference();
		NResult.check(NFaceVerificationClientGetNativeRevision(value));
		return value.getValue();
	}

	/**
	 * Determines whether logging is enabled.
	 */
	public static boolean getEnableLogging() {
		// Static, and returns the native boolean directly with no status check.
		return NFaceVerificationClientGetEnableLogging();
	}

	/**
	 * Enables or disables native logging.
	 */
	public static void setEnableLogging(boolean value) {
		// The native setter returns nothing, so there is no status to check.
		NFaceVerificationClientSetEnableLogging(value);
	}

	/**
	 * Gets template extraction quality threshold.
	 */
	public byte getQualityThreshold() {
		// A Java byte is signed: a stored 200 reads back as -56, and value & 0xFF restores 200.
		ByteByReference uValue = new ByteByReference();
		NResult.check(NFaceVerificationClientGetQualityThreshold(uValue));
		return uValue.getValue();
	}

	/**
	 * Sets template extraction quality threshold.
	 */
	public void setQualityThreshold(byte value) {
		// The byte is sent as is, so to store 200 pass (byte) 200, which is -56 in Java.
		NResult.check(NFaceVerificationClientSetQualityThreshold(value));
	}

	/**
	 * Gets template matching threshold.
	 */
	public int getMatchingThreshold() {
		// Unlike the quality and liveness thresholds, this threshold travels as an int.
		IntByReference uValue = new IntByReference();
		NResult.check(NFaceVerificationClientGetMatchingThreshold(uValue));
		return uValue.getValue();
	}

	/**
	 * Sets template matching threshold.
	 */
	public void setMatchingThreshold(int value) {
		NResult.check(NFaceVerificationClientSetMatchingThreshold(value));
	}

	/**
	 * Gets liveness check threshold.
	 */
	public byte getLivenessThreshold() {
		// Reads the same signed byte as getQualityThreshold.
		ByteByReference value = new ByteByReference();
		NResult.check(NFaceVerificationClientGetLivenessThreshold(value));
		return value.getValue();
	}

	/**
	 * Sets liveness check threshold.
	 */
	public void setLivenessThreshold(byte value) {
		NResult.check(NFaceVerificationClientSetLivenessThreshold(value));
	}

	/**
	 * Gets capturing timeout
	 */
	public int getTimeout() {
		IntByReference value = new IntByReference();
		NResult.check(NFaceVerificationClientGetTimeout(value));
		return value.getValue();
	}

	/**
	 * Sets capturing timeout
	 */
	public void setTimeout(int value) {
		// Passed through unchanged; no unit conversion happens in Java.
		NResult.check(NFaceVerificationClientSetTimeout(value));
	}

	/**
	 * Gets liveness check mode.
	 */
	public NLivenessMode getLivenessMode() {
		IntByReference value = new IntByReference();
		NResult.check(NFaceVerificationClientGetLivenessMode(value));
		// The native int is mapped back through NLivenessMode's lookup; for example, 3 gives
		// PASSIVE_AND_ACTIVE.
		return NLivenessMode.get(value.getValue());
	}

	/**
	 * Sets liveness check mode.
	 */
	public void setLivenessMode(NLivenessMode value) {
		// Sends the enum's code, for example ACTIVE as 2. A null mode throws NullPointerException
		// at getValue.
		NResult.check(NFaceVerificationClientSetLivenessMode(value.getValue()));
	}

	/**
	 * Gets whether manual capturing is used.
	 */
	public boolean getUseManualExtraction() {
		BooleanByReference value = new BooleanByReference();
		// Reads the native manual-capturing flag; setUseManualExtraction writes the same flag.
		NResult.check(NFaceVerificationClientGetUseManualCapturing(value));
		return value.getValue();
	}

	/**
	 * Sets checking of ICAO compliance.
	 */
	public void setCheckIcaoCompliance(boolean value) {
		NResult.check(NFaceVerificationClientSetCheckIcaoCompliance(value));
	}

	/**
	 * Gets checking of ICAO compliance.
	 */
	public boolean getCheckIcaoCompliance() {
		BooleanByReference value = new BooleanByReference();
		NResult.check(NFaceVerificationClientGetCheckIcaoCompliance(value));
		return value.getValue();
	}

	/**
	 * Sets whether manual capturing is used.
	 */
	public void setUseManualExtraction(boolean value) {
		NResult.check(NFaceVerificationClientSetUseManualCapturing(value));
	}

	/**
	 * Gets liveness check's blink detection timeout.
	 */
	public int getLivenessBlinkTimeout() {
		IntByReference value = new IntByReference();
		NResult.check(NFaceVerificationClientGetLivenessBlinkTimeout(value));
		return value.getValue();
	}

	/**
	 * Sets liveness check's blink detection timeout.
	 */
	public void setLivenessBlinkTimeout(int value) {
		NResult.check(NFaceVerificationClientSetLivenessBlinkTimeout(value));
	}

	/**
	 * Gets threshold of the given ICAO warning.
	 */
	public byte getIcaoWarningThreshold(NIcaoWarnings warning) {
		ByteByReference value = new ByteByReference();
		// Each warning is a single bit, and that bit value selects the threshold; for example,
		// SHARPNESS sends 8192.
		NResult.check(NFaceVerificationClientGetIcaoWarningThreshold(warning.getValue(), value));
		return value.getValue();
	}

	/**
	 * Sets threshold of the given ICAO warning.
	 */
	public void setIcaoWarningThreshold(NIcaoWarnings warning, byte value) {
		// A null warning throws NullPointerException at getValue, before the native call.
		NResult.check(NFaceVerificationClientSetIcaoWarningThreshold(warning.getValue(), value));
	}

	/**
	 * Get name of current camera.
	 */
	public String getCurrentCamera() {
		PointerByReference ppCameraName = new PointerByReference();
		IntByReference pLength = new IntByReference();
		NResult.check(NFaceVerificationClientGetCurrentCamera(ppCameraName, pLength));
		// The name is read from the returned pointer by NResult.pointerByRefToString.
		return NResult.pointerByRefToString(ppCameraName);
	}

	/**
	 * Sets current camera by name.
	 */
	public void setCurrentCamera(String cameraName) {
		// Character count plus one for the terminator; for example, "cam0" gives 5.
		int length = cameraName.length() + 1;
		Pointer p;
		if (WCHAR_API) {
			// On Windows the name is written as UTF-16: 5 characters times a WCHAR_SIZE of 2 is 10
			// bytes, and setWideString writes the terminating zero.
			p = new Memory(length * Native.WCHAR_SIZE);
			p.setWideString(0, cameraName);
		} else {
			// Native.toByteArray encodes with JNA's default encoding and appends a zero byte, so
			// the buffer size follows the encoded length, not the character count.
			byte[] data = Native.toByteArray(cameraName);
			p = new Memory(data.length);
			p.write(0, data, 0, data.length);
		}
		// The length passed excludes the terminator, so "cam0" is sent as 4 in both branches.
		NResult.check(NFaceVerificationClientSetCurrentCamera(p, length - 1));
	}

	/**
	 * Gets array of names of available cameras. To activate a camera use {@link #setCurrentCamera(String)} method with corresponding camera name.
	 */
	public String[] getAvailableCameraNames() {
		// Gets the count first, then makes one native call per index from 0 to count-1. A count of
		// 0 gives an empty array.
		IntByReference pCount = new IntByReference();
		NResult.check(NFaceVerificationClientGetAvailableCameraCount(pCount));

		String[] cameras = new String[pCount.getValue()];

		for (int i = 0; i < pCount.getValue(); i++) {
			PointerByReference ppCameraName = new PointerByReference();
			IntByReference pLength = new IntByReference();
			NResult.check(NFaceVerificationClientGetAvailableCamera(i, ppCameraName, pLength));
			cameras[i] = NResult.pointerByRefToString(ppCameraName);
		}
		return cameras;
	}

	/**
	 * Get current video format.
	 */
	public NVideoFormat getCurrentVideoFormat() {
		// Each of the three video-format methods first asks the native side for the current camera
		// name, then lets the controller act for that camera.
		return controller.getCurrentVideoFormat(getCurrentCamera());
	}

	/**
	 * Sets video format of current camera.
	 */
	public void setCurrentVideoFormat(NVideoFormat format) {
		controller.setCurrentVideoFormat(getCurrentCamera(), format);
	}

	/**
	 * Gets array of available video formats for current camera.
	 */
	public NVideoFormat[] getAvailableVideoFormats() {
		return controller.getVideoFormats(getCurrentCamera());
	}

	/**
	 * Callback that notify of capture preview captured.
	 */
	private final NFaceVerificationClientCapturePreviewCallback capturePreviewCallback;
	/**
	 * Null means no listener, and the preview callback then returns 0 without building an event.
	 */
	private NCapturePreviewListener listener = null;

	/**
	 * Read on each preview callback, so the change applies to the next frame; passing null stops
	 * notifications.
	 */
	public final void setCapturePreviewListener(NCapturePreviewListener listener) {
		this.listener = listener;
	}

	/**
	 * Assigned in the constructor; it supplies the procs registered there and handles every
	 * video-format call.
	 */
	private NFaceVerificationCameraContoller controller;
}
