/*
 * Allocates one pointer-sized slot preset to null for a native call to fill, then wraps whatever
 * pointer the slot holds in a new HNObject.
 */
package com.pelnenor.face.verification.client.internal;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByReference;

/**
 * Receives a native object handle from a native call.
 */
public class HNObjectByReference extends ByReference {

	public HNObjectByReference() {
		super(Native.POINTER_SIZE);
		getPointer().setPointer(0, null);
	}

	/**
	 * Returns null when native code handed back no handle.
	 */
	public HNObject getValue() {
		Pointer p = getPointer().getPointer(0);
		return p == null ? null : new HNObject(p);
	}

}
