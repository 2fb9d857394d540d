/*
 * Allocates four bytes preset to 0, so a native call that never writes them reads back as false.
 */
package com.pelnenor.face.verification.client.internal;

import com.sun.jna.ptr.ByReference;

/**
 * Receives a native boolean, a 4-byte int where any value but 0 is true.
 */
public class BooleanByReference extends ByReference {

	public BooleanByReference() {
		super(4);
		getPointer().setInt(0, 0);
	}

	public boolean getValue() {
		return getPointer().getInt(0) != 0;
	}

}
