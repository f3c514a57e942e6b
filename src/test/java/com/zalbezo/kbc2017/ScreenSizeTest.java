/*
 * Checks the text sizes ScreenSizeClass picks for screens of given size and density, and the
 * layout sizes the home, game and fastest-finger screens set on the default 960-by-640 mdpi test
 * display.
 */
package com.zalbezo.kbc2017;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.calronex.refferanceWapper.RefferanceWapper;
import com.calronex.screenlayout.ScreenSizeClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class ScreenSizeTest extends ScreenTest {

	/** The sizes ScreenSizeClass picks for the screen that the test's qualifiers give. */
	private static void assertTextSizes(int timerTextSize, int textsize) {
		// A plain activity is enough, as only the display it reports matters here.
		Activity activity = Robolectric.setupActivity(Activity.class);
		// The wrapper is built here from this activity, since each test begins with it cleared.
		ScreenSizeClass sizes = new ScreenSizeClass(RefferanceWapper.getRefferanceWapper(activity), activity);
		assertEquals(timerTextSize, sizes.timerTextSize);
		assertEquals(textsize, sizes.textsize);
	}

	private static void assertSize(Activity activity, int viewId, int width, int height) {
		ViewGroup.LayoutParams params = activity.findViewById(viewId).getLayoutParams();
		assertEquals(width, params.width);
		assertEquals(height, params.height);
	}

	@Test
	@Config(qualifiers = "normal-hdpi")
	public void normalHdpiTextSizes() {
		assertTextSizes(30, 9);
	}

	@Test
	@Config(qualifiers = "xlarge-mdpi")
	public void extraLargeMdpiTextSizes() {
		assertTextSizes(53, 17);
	}

	@Test
	@Config(qualifiers = "normal-420dpi")
	public void unlistedDensityTakesTheNextStandardOnesSizes() {
		// 420 dpi lies between the standard xhdpi and xxhdpi buckets of 320 and 480.
		assertTextSizes(35, 11);
	}

	@Test
	@Config(qualifiers = "large-xxxhdpi")
	public void largeXxxhdpiTakesTheXxhdpiSizes() {
		assertTextSizes(45, 15);
	}

	@Test
	public void layoutsSizeTheViewsAsFractionsOfTheDisplay() {
		HomeScreen home = home();
		// At mdpi one dp is one pixel, so these are pixel sizes on the 960-by-640 display.
		assertSize(home, R.id.kbcIcon, 260, 260);
		assertSize(home, R.id.normalPlayBtn, 277, 70);
		assertSize(home, R.id.fingerFirstBtn, 485, 70);
		assertSize(home, R.id.fbLikeBtn, 137, 50);
		GameScreen game = open(home, R.id.normalPlayBtn, GameScreen.class);
		assertSize(game, R.id.questionStrip, 940, 128);
		assertSize(game, R.id.timer, 163, 102);
		assertSize(game, R.id.fiftyBtn, 86, 86);
		assertSize(game, R.id.itemDialog, 345, 428);
		FastestFinger fastest = open(home, R.id.fingerFirstBtn, FastestFinger.class);
		assertSize(fastest, R.id.timerFast, 163, 102);
		assertSize(fastest, R.id.questionStripFast, 940, 128);
		// Only the option row's height is set; its width stays 0.
		assertSize(fastest, R.id.optionLayoutAFast, 0, 76);
	}
}
