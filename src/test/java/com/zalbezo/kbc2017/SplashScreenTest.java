/*
 * Checks the splash screen's logo size and its timed move to HomeScreen, and that back followed by
 * closing cancels that move.
 */
package com.zalbezo.kbc2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;

public class SplashScreenTest extends ScreenTest {

	@Test
	public void sizesTheLogoAndOpensHomeAfterTwoAndAHalfSeconds() {
		SplashScreen splash = start(SplashScreen.class, null);
		ViewGroup.LayoutParams logo = splash.findViewById(R.id.splashIcon1).getLayoutParams();
		assertEquals(299, logo.width);
		assertEquals(420, logo.height);

		// 2400 then 100 more ms splits the 2500 ms wait, so nothing has started just before it
		// ends.
		idle(2400);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		idle(100);
		next(splash, HomeScreen.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheDelayOpensNothing() {
		SplashScreen splash = start(SplashScreen.class, null);
		splash.onBackPressed();
		// Idling the full delay after closing shows no start is left pending.
		close(splash);
		idle(2500);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
