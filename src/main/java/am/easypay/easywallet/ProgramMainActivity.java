/*
 * Android activity that passes its create, resume, permission-result and Play Services
 * task-success callbacks straight to native methods backed by a managed type registered with the
 * Mono runtime. The static block registers the method table when the class loads, before any
 * instance exists. The constructor then activates the managed peer, and refList keeps Java objects
 * reachable on the managed side's behalf until they are cleared.
 */
package am.easypay.easywallet;

public class ProgramMainActivity
	extends android.app.Activity
	implements
		android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback,
		com.google.android.gms.tasks.OnSuccessListener,
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry holds a native method name, its JNI signature and a managed handler name,
		// separated by colons, one entry per line. The onSuccess entry also names the invoker type
		// for the listener interface.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onSuccess:(Ljava/lang/Object;)V:GetOnSuccess_Ljava_lang_Object_Handler:Android.Gms.Tasks.IOnSuccessListenerInvoker, Xamarin.GooglePlayServices.Tasks\n" +
			"";
		mono.android.Runtime.register ("EasyWallet.Droid.SplashScreen, EasyWallet.Droid", ProgramMainActivity.class, __md_methods);
	}


	public ProgramMainActivity ()
	{
		super ();
		// Only an exact instance of this class activates the managed peer here; instances of
		// subclasses skip this call.
		if (getClass () == ProgramMainActivity.class)
			mono.android.TypeManager.Activate ("EasyWallet.Droid.SplashScreen, EasyWallet.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native void n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	public void onSuccess (java.lang.Object result)
	{
		n_onSuccess (result);
	}

	private native void n_onSuccess (java.lang.Object result);

	/**
	 * Created on first use and holding strong references, so added objects stay reachable until
	 * monodroidClearReferences empties the list; an object added twice is held twice.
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
