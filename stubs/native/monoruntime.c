/*
 * Stand-in for the JNI part of the app's managed runtime (Mono for Android), which no registry
 * serves. mono.android.Runtime.register binds each n_ method of a callable wrapper here to the
 * function of its signature's shape, which boxes the arguments and hands the call with the
 * instance to mono.android.Runtime.deliver. Only the shapes that the wrappers use are bound.
 */
#include <jni.h>
#include <string.h>

static void deliver(JNIEnv *env, jobject self, jobjectArray args)
{
	/* FindClass uses the class loader of the wrapper whose native method is running. */
	jclass runtime = (*env)->FindClass(env, "mono/android/Runtime");
	jmethodID method;

	if (runtime == NULL || args == NULL)
		return;
	method = (*env)->GetStaticMethodID(env, runtime, "deliver", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
	if (method != NULL)
		(*env)->CallStaticVoidMethod(env, runtime, method, self, args);
}

static jobjectArray new_args(JNIEnv *env, int count)
{
	return (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/Object"), NULL);
}

static jobject box(JNIEnv *env, const char *type, const char *signature, jvalue value)
{
	jclass boxed = (*env)->FindClass(env, type);
	jmethodID valueOf = (*env)->GetStaticMethodID(env, boxed, "valueOf", signature);

	return (*env)->CallStaticObjectMethodA(env, boxed, valueOf, &value);
}

static void call_V(JNIEnv *env, jobject self)
{
	deliver(env, self, new_args(env, 0));
}

static void call_L(JNIEnv *env, jobject self, jobject a)
{
	jobjectArray args = new_args(env, 1);

	(*env)->SetObjectArrayElement(env, args, 0, a);
	deliver(env, self, args);
}

static void call_LL(JNIEnv *env, jobject self, jobject a, jobject b)
{
	jobjectArray args = new_args(env, 2);

	(*env)->SetObjectArrayElement(env, args, 0, a);
	(*env)->SetObjectArrayElement(env, args, 1, b);
	deliver(env, self, args);
}

static void call_ILL(JNIEnv *env, jobject self, jint a, jobject b, jobject c)
{
	jobjectArray args = new_args(env, 3);
	jvalue value;

	value.i = a;
	(*env)->SetObjectArrayElement(env, args, 0, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", value));
	(*env)->SetObjectArrayElement(env, args, 1, b);
	(*env)->SetObjectArrayElement(env, args, 2, c);
	deliver(env, self, args);
}

static void call_LLIZ(JNIEnv *env, jobject self, jobject a, jobject b, jint c, jboolean d)
{
	jobjectArray args = new_args(env, 4);
	jvalue value;

	(*env)->SetObjectArrayElement(env, args, 0, a);
	(*env)->SetObjectArrayElement(env, args, 1, b);
	value.i = c;
	(*env)->SetObjectArrayElement(env, args, 2, box(env, "java/lang/Integer", "(I)Ljava/lang/Integer;", value));
	value.z = d;
	(*env)->SetObjectArrayElement(env, args, 3, box(env, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;", value));
	deliver(env, self, args);
}

static void call_LF(JNIEnv *env, jobject self, jobject a, jfloat b)
{
	jobjectArray args = new_args(env, 2);
	jvalue value;

	(*env)->SetObjectArrayElement(env, args, 0, a);
	value.f = b;
	(*env)->SetObjectArrayElement(env, args, 1, box(env, "java/lang/Float", "(F)Ljava/lang/Float;", value));
	deliver(env, self, args);
}

static const struct {
	const char *shape;
	void *function;
} shapes[] = {
	{ "", (void *) call_V },
	{ "L", (void *) call_L },
	{ "LL", (void *) call_LL },
	{ "ILL", (void *) call_ILL },
	{ "LLIZ", (void *) call_LLIZ },
	{ "LF", (void *) call_LF },
};

/* The shape of "(I[Ljava/lang/String;[I)V" is "ILL": one letter a parameter, L for any reference. */
static int shape_of(const char *signature, char *shape, size_t size)
{
	size_t n = 0;
	const char *p = signature + 1;

	while (*p != ')' && *p != '\0') {
		char letter = *p;

		if (*p == '[') {
			while (*p == '[')
				p++;
			letter = 'L';
		}
		if (*p == 'L')
			p = strchr(p, ';');
		if (p == NULL || n + 1 >= size)
			return 0;
		shape[n++] = letter;
		p++;
	}
	shape[n] = '\0';
	return signature[0] == '(' && *p == ')' && strcmp(p, ")V") == 0;
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass target, jstring name, jstring signature)
{
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
	char shape[16];
	size_t i;
	int bound = 0;

	if (shape_of(s, shape, sizeof shape)) {
		for (i = 0; i < sizeof shapes / sizeof shapes[0]; i++) {
			if (strcmp(shapes[i].shape, shape) == 0) {
				JNINativeMethod method = { (char *) n, (char *) s, shapes[i].function };

				bound = (*env)->RegisterNatives(env, target, &method, 1) == 0;
				break;
			}
		}
	}
	if (!bound && !(*env)->ExceptionCheck(env))
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsupportedOperationException"), s);
	(*env)->ReleaseStringUTFChars(env, name, n);
	(*env)->ReleaseStringUTFChars(env, signature, s);
}
