/*
 * Keeps one process-wide Android Context in a volatile static field, so a context set on one
 * thread is seen by code that reads it on another; setContext overwrites any earlier value and
 * stores null as given.
 */
package com.pelnenor.face.verification.client;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Holds Android's Context, and its assets, for the client and its camera code.
 */
final class NFaceVerificationClientJNI {

	private static volatile Context context;

	private NFaceVerificationClientJNI() {
	}

	/**
	 * The assets are for a native engine that reads its data from them; the context is kept.
	 */
	static void setContext(Context context, AssetManager assets) {
		NFaceVerificationClientJNI.context = context;
	}

	static Context getContext() {
		return context;
	}

}
