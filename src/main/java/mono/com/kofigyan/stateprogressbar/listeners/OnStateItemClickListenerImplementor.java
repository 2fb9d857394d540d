/*
 * Forwards each state-item click from the Java progress-bar listener to a managed implementation
 * through a native method. The static block registers the class and its native method with the
 * Mono runtime when the class loads. The constructor then binds each direct instance to its
 * managed peer, and refList holds Java objects that peer keeps reachable.
 */
package mono.com.kofigyan.stateprogressbar.listeners;

public class OnStateItemClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.kofigyan.stateprogressbar.listeners.OnStateItemClickListener
{
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature and the
		// managed connector that supplies its implementation; the trailing empty string adds
		// nothing.
		__md_methods = 
			"n_onStateItemClick:(Lcom/kofigyan/stateprogressbar/StateProgressBar;Lcom/kofigyan/stateprogressbar/components/StateItem;IZ)V:GetOnStateItemClick_Lcom_kofigyan_stateprogressbar_StateProgressBar_Lcom_kofigyan_stateprogressbar_components_StateItem_IZHandler:KofiGyan.StateProgressBarLib.Listeners.IOnStateItemClickListenerInvoker, StateProgressBar\n" +
			"";
		mono.android.Runtime.register ("KofiGyan.StateProgressBarLib.Listeners.IOnStateItemClickListenerImplementor, StateProgressBar", OnStateItemClickListenerImplementor.class, __md_methods);
	}


	public OnStateItemClickListenerImplementor ()
	{
		super ();
		// Subclass instances skip this call and are left to activate their own managed type.
		if (getClass () == OnStateItemClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("KofiGyan.StateProgressBarLib.Listeners.IOnStateItemClickListenerImplementor, StateProgressBar", "", this, new java.lang.Object[] {  });
	}


	public void onStateItemClick (com.kofigyan.stateprogressbar.StateProgressBar bar, com.kofigyan.stateprogressbar.components.StateItem item, int stateNumber, boolean isCurrentState)
	{
		n_onStateItemClick (bar, item, stateNumber, isCurrentState);
	}

	private native void n_onStateItemClick (com.kofigyan.stateprogressbar.StateProgressBar bar, com.kofigyan.stateprogressbar.components.StateItem item, int stateNumber, boolean isCurrentState);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
