/*
 * Stand-in for the app's managed runtime (Mono for Android), which no registry serves: the interface
 * that every Android callable wrapper implements so that the runtime's garbage collector can keep
 * Java objects alive for its managed peer.
 */
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
