/*
 * Forwards the begin and end swipe-fraction callbacks of a swipe menu layout, each with a float
 * fraction, to a managed listener through two native methods. Both entries in __md_methods are
 * registered in the static block, so both native methods are bound when the class loads. Each
 * public method passes its arguments through unchanged.
 */
package mono.com.tubb.smrv.listener;

public class SwipeFractionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.tubb.smrv.listener.SwipeFractionListener
{
	public static final String __md_methods;
	static {
		// There is one line per native method, giving its name, its JNI signature taking a
		// SwipeMenuLayout and a float, and the managed connector that implements it.
		__md_methods = 
			"n_beginMenuSwipeFraction:(Lcom/tubb/smrv/SwipeMenuLayout;F)V:GetBeginMenuSwipeFraction_Lcom_tubb_smrv_SwipeMenuLayout_FHandler:Com.Tubb.Smrv.Listener.ISwipeFractionListenerInvoker, Xamarin.RecyclerView.SwipeMenu\n" +
			"n_endMenuSwipeFraction:(Lcom/tubb/smrv/SwipeMenuLayout;F)V:GetEndMenuSwipeFraction_Lcom_tubb_smrv_SwipeMenuLayout_FHandler:Com.Tubb.Smrv.Listener.ISwipeFractionListenerInvoker, Xamarin.RecyclerView.SwipeMenu\n" +
			"";
		mono.android.Runtime.register ("Com.Tubb.Smrv.Listener.ISwipeFractionListenerImplementor, Xamarin.RecyclerView.SwipeMenu", SwipeFractionListenerImplementor.class, __md_methods);
	}


	public SwipeFractionListenerImplementor ()
	{
		super ();
		if (getClass () == SwipeFractionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Tubb.Smrv.Listener.ISwipeFractionListenerImplementor, Xamarin.RecyclerView.SwipeMenu", "", this, new java.lang.Object[] {  });
	}


	public void beginMenuSwipeFraction (com.tubb.smrv.SwipeMenuLayout layout, float fraction)
	{
		n_beginMenuSwipeFraction (layout, fraction);
	}

	private native void n_beginMenuSwipeFraction (com.tubb.smrv.SwipeMenuLayout layout, float fraction);


	public void endMenuSwipeFraction (com.tubb.smrv.SwipeMenuLayout layout, float fraction)
	{
		n_endMenuSwipeFraction (layout, fraction);
	}

	private native void n_endMenuSwipeFraction (com.tubb.smrv.SwipeMenuLayout layout, float fraction);

	/**
	 * Holds Java objects that the managed peer adds through monodroidAddReference, keeping them
	 * reachable from this instance until they are cleared.
	 */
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
