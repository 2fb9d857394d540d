/*
 * Relays four events of a swipe menu layout, the beginning and end of both closing and opening, to
 * a managed listener. The static block registers four native methods in one string, one per
 * callback. Each public method forwards its layout argument unchanged to the matching native
 * method. The constructor activates the managed peer only when the object is exactly this class,
 * and refList holds objects the peer keeps reachable.
 */
package mono.com.tubb.smrv.listener;

public class SwipeSwitchListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.tubb.smrv.listener.SwipeSwitchListener
{
	public static final String __md_methods;
	static {
		// Each line pairs a native method name with its JNI signature, which takes one
		// SwipeMenuLayout and returns void, and with the managed connector that implements it.
		__md_methods = 
			"n_beginMenuClosed:(Lcom/tubb/smrv/SwipeMenuLayout;)V:GetBeginMenuClosed_Lcom_tubb_smrv_SwipeMenuLayout_Handler:Com.Tubb.Smrv.Listener.ISwipeSwitchListenerInvoker, Xamarin.RecyclerView.SwipeMenu\n" +
			"n_beginMenuOpened:(Lcom/tubb/smrv/SwipeMenuLayout;)V:GetBeginMenuOpened_Lcom_tubb_smrv_SwipeMenuLayout_Handler:Com.Tubb.Smrv.Listener.ISwipeSwitchListenerInvoker, Xamarin.RecyclerView.SwipeMenu\n" +
			"n_endMenuClosed:(Lcom/tubb/smrv/SwipeMenuLayout;)V:GetEndMenuClosed_Lcom_tubb_smrv_SwipeMenuLayout_Handler:Com.Tubb.Smrv.Listener.ISwipeSwitchListenerInvoker, Xamarin.RecyclerView.SwipeMenu\n" +
			"n_endMenuOpened:(Lcom/tubb/smrv/SwipeMenuLayout;)V:GetEndMenuOpened_Lcom_tubb_smrv_SwipeMenuLayout_Handler:Com.Tubb.Smrv.Listener.ISwipeSwitchListenerInvoker, Xamarin.RecyclerView.SwipeMenu\n" +
			"";
		mono.android.Runtime.register ("Com.Tubb.Smrv.Listener.ISwipeSwitchListenerImplementor, Xamarin.RecyclerView.SwipeMenu", SwipeSwitchListenerImplementor.class, __md_methods);
	}


	public SwipeSwitchListenerImplementor ()
	{
		super ();
		if (getClass () == SwipeSwitchListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Tubb.Smrv.Listener.ISwipeSwitchListenerImplementor, Xamarin.RecyclerView.SwipeMenu", "", this, new java.lang.Object[] {  });
	}


	public void beginMenuClosed (com.tubb.smrv.SwipeMenuLayout layout)
	{
		n_beginMenuClosed (layout);
	}

	private native void n_beginMenuClosed (com.tubb.smrv.SwipeMenuLayout layout);


	public void beginMenuOpened (com.tubb.smrv.SwipeMenuLayout layout)
	{
		n_beginMenuOpened (layout);
	}

	private native void n_beginMenuOpened (com.tubb.smrv.SwipeMenuLayout layout);


	public void endMenuClosed (com.tubb.smrv.SwipeMenuLayout layout)
	{
		n_endMenuClosed (layout);
	}

	private native void n_endMenuClosed (com.tubb.smrv.SwipeMenuLayout layout);


	public void endMenuOpened (com.tubb.smrv.SwipeMenuLayout layout)
	{
		n_endMenuOpened (layout);
	}

	private native void n_endMenuOpened (com.tubb.smrv.SwipeMenuLayout layout);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first added reference and may hold duplicates, since add does
		// not check for them.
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
