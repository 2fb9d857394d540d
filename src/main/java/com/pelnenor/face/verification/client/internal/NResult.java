/*
 * Turns native result codes into Java exceptions and reads and frees memory that native calls
 * return. Any result of 0 or more passes check, each known negative code maps to one exception
 * type, and any other negative code becomes a RuntimeException carrying it. A failing callback
 * gives its Throwable to setLastError and returns the code it gets back; when the native call ends
 * with that code, check throws the kept Throwable unchanged. The static initializer registers the
 * library before any native method here runs.
 */
package com.pelnenor.face.verification.client.internal;

import com.pelnenor.face.verification.client.NFaceVerificationClient;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

/**
 * Native result codes and the memory that native calls hand back.
 */
public final class NResult {

	private static final int N_OK = 0;
	private static final int N_E_ARGUMENT = -2;
	private static final int N_E_ARGUMENT_NULL = -3;
	private static final int N_E_INVALID_OPERATION = -4;
	private static final int N_E_NOT_SUPPORTED = -5;
	private static final int N_E_OUT_OF_MEMORY = -6;
	/**
	 * A callback failed; the Throwable behind it was kept by setLastError.
	 */
	private static final int N_E_EXTERNAL = -7;

	private static native int NFaceVerificationClientUnrefHandle(HNObject handle);

	private static native void NFaceVerificationClientFree(Pointer p);

	static {
		Native.register(NResult.class, NFaceVerificationClient.NATIVE_LIBRARY);
	}

	/**
	 * Set in a callback on whatever thread native code calls it from, read by the check of the
	 * native call that the callback's error code ended.
	 */
	private static Throwable lastError;

	private NResult() {
	}

	/**
	 * Throws the exception that a failed (negative) result stands for.
	 */
	public static void check(int result) {
		if (result >= N_OK) {
			return;
		}
		switch (result) {
		case N_E_EXTERNAL:
			Throwable th;
			// Reads and clears under the same lock setLastError uses, so a kept error is thrown at
			// most once, and a later external failure without one falls to the generic message.
			synchronized (NResult.class) {
				th = lastError;
				lastError = null;
			}
			if (th != null) {
				throw NResult.<RuntimeException>rethrow(th);
			}
			throw new RuntimeException("A callback failed");
		case N_E_ARGUMENT:
			throw new IllegalArgumentException("Invalid argument");
		case N_E_ARGUMENT_NULL:
			throw new NullPointerException("Argument is null");
		case N_E_INVALID_OPERATION:
			throw new IllegalStateException("Invalid operation");
		case N_E_NOT_SUPPORTED:
			throw new UnsupportedOperationException("Not supported");
		case N_E_OUT_OF_MEMORY:
			throw new OutOfMemoryError("Native memory is exhausted");
		default:
			throw new RuntimeException("Native call failed with code " + result);
		}
	}

	/**
	 * Keeps a Throwable thrown inside a callback and returns the code that the callback hands back
	 * to native code, so that check of the native call it ends throws that same Throwable.
	 */
	public static int setLastError(Throwable th) {
		synchronized (NResult.class) {
			lastError = th;
		}
		return N_E_EXTERNAL;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T rethrow(Throwable th) throws T {
		throw (T) th;
	}

	/**
	 * Copies and frees native memory; null when native code handed back none.
	 */
	public static byte[] pointerByRefToByteArray(PointerByReference ref, int length) {
		Pointer p = ref.getValue();
		if (p == null) {
			return null;
		}
		// Copies before freeing, and frees in finally so the native block is released even if the
		// read throws; length must not exceed the block native code allocated.
		try {
			return p.getByteArray(0, length);
		} finally {
			NFaceVerificationClientFree(p);
		}
	}

	/**
	 * Reads and frees a native string, wide on Windows, bytes elsewhere; null when native code
	 * handed back none.
	 */
	public static String pointerByRefToString(PointerByReference ref) {
		Pointer p = ref.getValue();
		if (p == null) {
			return null;
		}
		try {
			return Platform.isWindows() ? p.getWideString(0) : p.getString(0);
		} finally {
			NFaceVerificationClientFree(p);
		}
	}

	/**
	 * Releases a native object handle.
	 */
	public static void unrefHandle(HNObject handle) {
		check(NFaceVerificationClientUnrefHandle(handle));
	}

}
