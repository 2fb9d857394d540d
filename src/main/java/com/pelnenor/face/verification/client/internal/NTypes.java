/*
 * Helpers that bridge NEnum constants, strings and callbacks to native values. getEnumMap indexes
 * an enum's constants by value once; a later constant with a duplicate value replaces the earlier
 * one. getEnum and getEnumSet then read that map for single codes and for bit masks.
 */
package com.pelnenor.face.verification.client.internal;

import com.sun.jna.Callback;
import com.sun.jna.CallbackReference;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.StringArray;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Conversions between Java types and the native values that stand for them.
 */
public final class NTypes {

	private NTypes() {
	}

	public static <E extends Enum<E> & NEnum> Map<Integer, E> getEnumMap(Class<E> enumClass) {
		Map<Integer, E> map = new HashMap<Integer, E>();
		for (E e : enumClass.getEnumConstants()) {
			map.put(e.getValue(), e);
		}
		return map;
	}

	/**
	 * Maps one exact value; any other value, a combined mask among them, is rejected.
	 */
	public static <E extends Enum<E> & NEnum> E getEnum(int value, Map<Integer, E> map) {
		E e = map.get(value);
		if (e == null) {
			throw new IllegalArgumentException("Unknown value: " + value);
		}
		return e;
	}

	/**
	 * Splits a mask into the constants whose bits are all set in it; 0 gives an empty set.
	 */
	public static <E extends Enum<E> & NEnum> EnumSet<E> getEnumSet(int value, Map<Integer, E> map, Class<E> enumClass) {
		EnumSet<E> set = EnumSet.noneOf(enumClass);
		for (E e : map.values()) {
			// Zero-valued constants are skipped, or else every mask would contain them; for mask
			// 10, constants valued 2 and 8 are both taken, and a constant valued 10 would be taken
			// too.
			if (e.getValue() != 0 && (value & e.getValue()) == e.getValue()) {
				set.add(e);
			}
		}
		return set;
	}

	/**
	 * A native array of string pointers, wide strings on Windows and bytes elsewhere; native code
	 * copies what it keeps, as the memory is freed once the returned pointer is no longer referenced.
	 */
	public static Pointer stringArrayToPointer(String[] values) {
		// The second argument makes JNA encode wide strings only on Windows, matching how
		// pointerByRefToString reads them back.
		return new StringArray(values, Platform.isWindows());
	}

	public static Pointer getPointerForCallback(Callback callback) {
		return CallbackReference.getFunctionPointer(callback);
	}

}
