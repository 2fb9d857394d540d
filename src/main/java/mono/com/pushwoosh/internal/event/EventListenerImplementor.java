/*
 * Passes each Event received by the Java event listener to a managed handler through n_onReceive,
 * whose implementation is bound during the static registration.
 */
package mono.com.pushwoosh.internal.event;

public class EventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.pushwoosh.internal.event.EventListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Lcom/pushwoosh/internal/event/Event;)V:GetOnReceive_Lcom_pushwoosh_internal_event_Event_Handler:Pushwoosh.Internal.Event.IEventListenerInvoker, Pushwoosh.Droid.Bindings\n" +
			"";
		mono.android.Runtime.register ("Pushwoosh.Internal.Event.IEventListenerImplementor, Pushwoosh.Droid.Bindings", EventListenerImplementor.class, __md_methods);
	}


	public EventListenerImplementor ()
	{
		super ();
		// The exact-class test leaves activation of a subclass instance to that subclass's own
		// managed type.
		if (getClass () == EventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Pushwoosh.Internal.Event.IEventListenerImplementor, Pushwoosh.Droid.Bindings", "", this, new java.lang.Object[] {  });
	}


	public void onReceive (com.pushwoosh.internal.event.Event event)
	{
		n_onReceive (event);
	}

	private native void n_onReceive (com.pushwoosh.internal.event.Event event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// refList stays null until the first reference is added, so a peer that never holds
		// references allocates no list.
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
