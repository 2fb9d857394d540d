/*
 * getValue gives the native int by which a constant is looked up.
 */
package com.pelnenor.face.verification.client.internal;

/**
 * An enum whose constants stand for native int values.
 */
public interface NEnum {

	int getValue();

}
