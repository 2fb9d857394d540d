/*
 * Stand-in for the app's managed runtime (Mono for Android), which no registry serves: Activate
 * records which managed type is the peer of a callable wrapper's instance; no managed code runs.
 */
package mono.android;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
	private static final Map<Object, String> peers = Collections.synchronizedMap(new WeakHashMap<Object, String>());

	private TypeManager() {
	}

	/**
	 * Here signature and parameterList are ignored; Xamarin.Android uses them to choose and run a
	 * managed constructor.
	 */
	public static void Activate(String typeName, String signature, Object instance, Object[] parameterList) {
		peers.put(instance, typeName);
	}

	static String getPeerType(Object instance) {
		return peers.get(instance);
	}
}
