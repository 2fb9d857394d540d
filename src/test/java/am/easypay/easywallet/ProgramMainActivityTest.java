/*
 * Robolectric tests that start the entry activity as the manifest's launcher intent names it, then
 * check which lifecycle and callback calls reach the peer by reading them back from log messages
 * under one tag. launch and delivered are shared with LaunchApp. Each logged line is the peer
 * name, a colon, and the method name followed by its arguments in brackets.
 */
package am.easypay.easywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgramMainActivityTest {
	static final String PEER = "EasyWallet.Droid.SplashScreen, EasyWallet.Droid";

	/** Starts the activity that the manifest's launch intent names, as Android does. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Returns null when the manifest declares no launcher activity, which would make the next
		// line fail.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives create, start, resume and visible in turn, so the activity comes back
		// RESUMED.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** What the runtime stand-in delivered to managed peers. */
	public static List<String> delivered() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid"))
			lines.add(item.msg);
		return lines;
	}

	@Test
	public void launchResumesActivityAndReachesPeer() throws Exception {
		Activity activity = launch();

		assertTrue(activity instanceof ProgramMainActivity);
		assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
		// onCreate gets a null Bundle because no saved state exists at first launch; the peer sees
		// exactly these two calls, in this order.
		assertEquals(List.of(PEER + ": n_onCreate[null]", PEER + ": n_onResume[]"), delivered());
	}

	@Test
	public void permissionResultAndSuccessReachPeerWithArguments() throws Exception {
		ProgramMainActivity activity = (ProgramMainActivity) launch();
		// Clearing after launch leaves only the two calls below in the log. PERMISSION_GRANTED
		// appears in it as 0.
		ShadowLog.clear();

		activity.onRequestPermissionsResult(7, new String[] { Manifest.permission.CAMERA }, new int[] { PackageManager.PERMISSION_GRANTED });
		activity.onSuccess("token");

		assertEquals(List.of(PEER + ": n_onRequestPermissionsResult[7, [android.permission.CAMERA], [0]]", PEER + ": n_onSuccess[token]"), delivered());
	}
}
