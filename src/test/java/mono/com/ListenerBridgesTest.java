/*
 * Calls each listener bridge in mono.com the way its library would, then checks through
 * delivered() the lines those calls left. Each expected line follows Runtime.deliver's log format:
 * the peer's managed type as "type, assembly", a colon, the n_ method, and Arrays.deepToString of
 * the boxed arguments. Where a test makes several calls, it expects one line per call, in call
 * order.
 */
package mono.com;

import static am.easypay.easywallet.ProgramMainActivityTest.delivered;
import static org.junit.Assert.assertEquals;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.kofigyan.stateprogressbar.components.StateItem;
import com.pushwoosh.internal.event.Event;
import com.pushwoosh.internal.utils.PWLog;
import com.tubb.smrv.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import mono.com.kofigyan.stateprogressbar.listeners.OnStateItemClickListenerImplementor;
import mono.com.pushwoosh.internal.event.EventListenerImplementor;
import mono.com.pushwoosh.internal.utils.PWLog_LogsUpdateListenerImplementor;
import mono.com.tubb.smrv.listener.SwipeFractionListenerImplementor;
import mono.com.tubb.smrv.listener.SwipeSwitchListenerImplementor;

/** Each bridge's callbacks, called as the library calls them, reach its managed peer with their arguments. */
@RunWith(RobolectricTestRunner.class)
public class ListenerBridgesTest {
	private static final String SWIPE_FRACTION = "Com.Tubb.Smrv.Listener.ISwipeFractionListenerImplementor, Xamarin.RecyclerView.SwipeMenu";
	private static final String SWIPE_SWITCH = "Com.Tubb.Smrv.Listener.ISwipeSwitchListenerImplementor, Xamarin.RecyclerView.SwipeMenu";

	/**
	 * Runs before every test so that any lines Runtime.deliver logged through android.util.Log,
	 * which Robolectric keeps in ShadowLog, come only from the current test's calls.
	 */
	@Before
	public void clearLog() {
		ShadowLog.clear();
	}

	@Test
	public void stateItemClick() {
		StateProgressBar bar = new StateProgressBar();
		StateItem item = new StateItem();
		new OnStateItemClickListenerImplementor().onStateItemClick(bar, item, 3, true);

		// The int and boolean arrive boxed, so deepToString prints them as 3 and true after the
		// toString of bar and item.
		assertEquals(List.of("KofiGyan.StateProgressBarLib.Listeners.IOnStateItemClickListenerImplementor, StateProgressBar: n_onStateItemClick["
				+ bar + ", " + item + ", 3, true]"), delivered());
	}

	@Test
	public void pushEvent() {
		// Event declares no members, so an empty anonymous class is enough for an instance.
		Event event = new Event() {
		};
		new EventListenerImplementor().onReceive(event);

		assertEquals(List.of("Pushwoosh.Internal.Event.IEventListenerImplementor, Pushwoosh.Droid.Bindings: n_onReceive[" + event + "]"), delivered());
	}

	@Test
	public void pushLogLine() {
		// The enum prints by its name, and the message appears without quotes, since deepToString
		// adds none.
		new PWLog_LogsUpdateListenerImplementor().logUpdated(PWLog.Level.WARN, "no token");

		assertEquals(List.of("Pushwoosh.Internal.Utils.PWLog+ILogsUpdateListenerImplementor, Pushwoosh.Droid.Bindings: n_logUpdated[WARN, no token]"), delivered());
	}

	@Test
	public void swipeFraction() {
		SwipeMenuLayout layout = new SwipeMenuLayout();
		SwipeFractionListenerImplementor listener = new SwipeFractionListenerImplementor();
		// 0.25f and 1.5f print exactly as 0.25 and 1.5. The value 1.5 lies outside 0 to 1 yet
		// arrives unchanged, so nothing on this path clamps a fraction.
		listener.beginMenuSwipeFraction(layout, 0.25f);
		listener.endMenuSwipeFraction(layout, 1.5f);

		assertEquals(List.of(SWIPE_FRACTION + ": n_beginMenuSwipeFraction[" + layout + ", 0.25]",
				SWIPE_FRACTION + ": n_endMenuSwipeFraction[" + layout + ", 1.5]"), delivered());
	}

	@Test
	public void swipeSwitch() {
		SwipeMenuLayout layout = new SwipeMenuLayout();
		SwipeSwitchListenerImplementor listener = new SwipeSwitchListenerImplementor();
		listener.beginMenuClosed(layout);
		listener.beginMenuOpened(layout);
		listener.endMenuClosed(layout);
		// A null layout is still delivered, and it prints as null.
		listener.endMenuOpened(null);

		assertEquals(List.of(SWIPE_SWITCH + ": n_beginMenuClosed[" + layout + "]", SWIPE_SWITCH + ": n_beginMenuOpened[" + layout + "]",
				SWIPE_SWITCH + ": n_endMenuClosed[" + layout + "]", SWIPE_SWITCH + ": n_endMenuOpened[null]"), delivered());
	}
}
