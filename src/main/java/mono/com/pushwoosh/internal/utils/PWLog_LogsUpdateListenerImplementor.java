/*
 * Relays each log update, a PWLog level and a message, from the Java listener to a managed
 * implementation by calling the native n_logUpdated. The static block registers the native method
 * when the class loads, and the constructor activates the managed peer for direct instances.
 */
package mono.com.pushwoosh.internal.utils;

public class PWLog_LogsUpdateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pushwoosh.internal.utils.PWLog.LogsUpdateListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_logUpdated:(Lcom/pushwoosh/internal/utils/PWLog$Level;Ljava/lang/String;)V:GetLogUpdated_Lcom_pushwoosh_internal_utils_PWLog_Level_Ljava_lang_String_Handler:Pushwoosh.Internal.Utils.PWLog/ILogsUpdateListenerInvoker, Pushwoosh.Droid.Bindings\n" +
			"";
		// The managed type name uses a plus sign for the nested listener type, matching the nested
		// Java interface PWLog.LogsUpdateListener.
		mono.android.Runtime.register ("Pushwoosh.Internal.Utils.PWLog+ILogsUpdateListenerImplementor, Pushwoosh.Droid.Bindings", PWLog_LogsUpdateListenerImplementor.class, __md_methods);
	}


	public PWLog_LogsUpdateListenerImplementor ()
	{
		super ();
		if (getClass () == PWLog_LogsUpdateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Pushwoosh.Internal.Utils.PWLog+ILogsUpdateListenerImplementor, Pushwoosh.Droid.Bindings", "", this, new java.lang.Object[] {  });
	}


	public void logUpdated (com.pushwoosh.internal.utils.PWLog.Level level, java.lang.String message)
	{
		n_logUpdated (level, message);
	}

	private native void n_logUpdated (com.pushwoosh.internal.utils.PWLog.Level level, java.lang.String message);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list allocated for later references, and it is a no-op if nothing was
		// ever added.
		if (refList != null)
			refList.clear ();
	}
}
