/*
 * Stand-in for the app's managed runtime (Mono for Android), which no registry serves. register
 * binds each n_ method of a callable wrapper, through the JNI library stubs/native/monoruntime.c, to
 * a function that hands the call with the instance and its boxed arguments to deliver. deliver logs
 * the call under the peer's managed type and, where the wrapper's Java superclass has the method,
 * runs that base method on the instance, as a managed type that inherits it would.
 */
package mono.android;

import android.util.Log;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class Runtime {
	static final String TAG = "monodroid";

	static {
		System.loadLibrary("monoruntime");
	}

	private Runtime() {
	}

	/**
	 * Each line of methods reads "n_name:JNI signature:handler[:invoker type, assembly]".
	 */
	public static void register(String managedType, Class<?> nativeClass, String methods) {
		for (String line : methods.split("\n")) {
			if (!line.isEmpty()) {
				String[] fields = line.split(":");
				// Only the name and JNI signature are used here; the handler, invoker type and
				// assembly fields are ignored, whereas Xamarin.Android's runtime uses the handler
				// to reach the managed callback.
				bind(nativeClass, fields[0], fields[1]);
			}
		}
	}

	private static native void bind(Class<?> nativeClass, String name, String signature);

	/**
	 * Called from the bound JNI function; the n_ method that was called is the native frame on
	 * this thread's stack.
	 */
	static void deliver(Object instance, Object[] args) throws Throwable {
		StackTraceElement frame = null;
		for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
			if (element.getMethodName().startsWith("n_")) {
				frame = element;
				break;
			}
		}
		Class<?> wrapper = Class.forName(frame.getClassName(), false, instance.getClass().getClassLoader());
		Class<?>[] types = null;
		for (Method method : wrapper.getDeclaredMethods()) {
			if (method.getName().equals(frame.getMethodName()))
				types = method.getParameterTypes();
		}
		Log.i(TAG, TypeManager.getPeerType(instance) + ": " + frame.getMethodName() + Arrays.deepToString(args));

		String name = frame.getMethodName().substring(2);
		for (Class<?> base = wrapper.getSuperclass(); base != null; base = base.getSuperclass()) {
			try {
				base.getDeclaredMethod(name, types);
			} catch (NoSuchMethodException e) {
				continue;
			}
			Object[] receiverAndArgs = new Object[args.length + 1];
			receiverAndArgs[0] = instance;
			System.arraycopy(args, 0, receiverAndArgs, 1, args.length);
			MethodHandles.privateLookupIn(wrapper, MethodHandles.lookup())
					.findSpecial(base, name, MethodType.methodType(void.class, types), wrapper)
					.invokeWithArguments(receiverAndArgs);
			return;
		}
	}
}
