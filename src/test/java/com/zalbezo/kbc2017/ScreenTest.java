package com.zalbezo.kbc2017;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.calronex.refferanceWapper.RefferanceWapper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Plays the phone's part for the screen tests: starts screens from the Intents the app builds,
 * gives them window focus, and pauses, stops and destroys them afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h640dp-land-mdpi")
public abstract class ScreenTest {

	/**
	 * Option layouts in A to D order, matching the letters in field 5.
	 */
	static final int[] OPTIONS = { R.id.optionLayoutA, R.id.optionLayoutB, R.id.optionLayoutC,
			R.id.optionLayoutD };

	/**
	 * Insertion order is kept so teardown closes screens in the order they were opened.
	 */
	private final Map<Activity, ActivityController<? extends Activity>> screens =
			new LinkedHashMap<Activity, ActivityController<? extends Activity>>();

	@Before
	public void freshWrapper() {
		// The wrapper is a static that outlives a test; each test starts as a fresh process would.
		RefferanceWapper.refferanceWapper = null;
	}

	@After
	public void closeScreens() {
		// Copied to an array because close removes entries from the map.
		for (Activity activity : screens.keySet().toArray(new Activity[0])) {
			close(activity);
		}
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// Screens get window focus as on a phone; the game clock runs from focus.
		controller.windowFocusChanged(true);
		screens.put(controller.get(), controller);
		return controller.get();
	}

	HomeScreen home() {
		return start(HomeScreen.class, null);
	}

	/** Clicks the view and starts the screen that the click asked for, which must be of that type. */
	<T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		click(from, viewId);
		return next(from, type);
	}

	<T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test when the click started a different screen.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** The controller that plays the phone's part for a started screen. */
	ActivityController<? extends Activity> controller(Activity activity) {
		return screens.get(activity);
	}

	/** Leaves the screen as Back would: pause, stop, destroy. */
	void close(Activity activity) {
		// A screen closed twice, or not started through start, gives null here and throws.
		screens.remove(activity).pause().stop().destroy();
	}

	static SharedPreferences prefs() {
		Context context = RuntimeEnvironment.getApplication();
		// The preferences file named after the package, where the saved counters are read.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	/** Fields of line n of a question file, read straight from the assets. */
	static String[] line(String file, int n) throws Exception {
		// Read as UTF-8 so Hindi lines decode the same as on screen.
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open(file), "UTF-8"));
		for (int i = 0; i < n; i++) {
			reader.readLine();
		}
		String line = reader.readLine();
		reader.close();
		// Fields are colon-separated; an n past the last line leaves line null and throws.
		return line.split(":");
	}

	/** The option layout that many steps past the right answer of the current question. */
	static int option(int step) {
		// Field 5 of the current question in the English game handler is its right letter.
		String letter = RefferanceWapper.refferanceWapper.getGamehandler().getSplitArray()[5];
		// Wraps round: right letter C with step 2 gives (2 + 2) % 4 = 0, option A.
		return OPTIONS[("ABCD".indexOf(letter) + step) % 4];
	}

	static void click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
	}

	static String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}

	static int visibility(Activity activity, int viewId) {
		return activity.findViewById(viewId).getVisibility();
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static int background(Activity activity, int viewId) {
		return background(activity.findViewById(viewId));
	}

	static void idle(long millis) {
		// Advances the main looper's clock, running work posted for within that time.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** Lets the clock tick in real time, then runs what it posted. */
	static void sleep(long millis) throws InterruptedException {
		// The clock counts real elapsed time, so idling the looper alone would not make it tick.
		Thread.sleep(millis);
		ShadowLooper.idleMainLooper();
	}

	/** The clock ticks in real seconds: runs what it posts until the view shows, at most 65 s. */
	static void waitUntilShown(Activity activity, int viewId) throws InterruptedException {
		// The clock starts at 60 s; on timeout the loop just ends and the caller's asserts fail.
		long end = System.currentTimeMillis() + 65000;
		while (visibility(activity, viewId) != View.VISIBLE && System.currentTimeMillis() < end) {
			sleep(200);
		}
	}
}
