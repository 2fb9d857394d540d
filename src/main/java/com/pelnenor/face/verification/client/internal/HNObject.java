/*
 * Typed pointer wrapper for native object handles; the no-argument constructor leaves it holding a
 * null pointer.
 */
package com.pelnenor.face.verification.client.internal;

import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

/**
 * A handle of a native object, passed to and from native code as a pointer.
 */
public class HNObject extends PointerType {

	public HNObject() {
	}

	public HNObject(Pointer p) {
		super(p);
	}

}
