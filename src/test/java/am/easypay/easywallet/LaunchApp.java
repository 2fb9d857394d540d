/*
 * Launches the app's entry activity under Robolectric, prints every message logged under the tag
 * that delivered reads, then prints the activity's class and its lifecycle stage, which is RESUMED
 * after a full setup.
 */
package am.easypay.easywallet;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: launches the activity that the manifest's launch intent names, as Android does,
 * and prints what the runtime stand-in delivered. Run: mvn -B -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		Activity activity = ProgramMainActivityTest.launch();
		for (String line : ProgramMainActivityTest.delivered())
			System.out.println("delivered " + line);
		System.out.println(activity.getClass().getName() + " is " + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
	}
}
