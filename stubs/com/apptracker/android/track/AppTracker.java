/*
 * Stand-in for the AppTracker ad SDK, which can't be had here: sessions and caching do nothing,
 * and no ad is ever ready, so loadModule is never reached from the screens.
 */
package com.apptracker.android.track;

import android.content.Context;

public class AppTracker {

	public static void startSession(Context context, String appId) {
	}

	public static void loadModuleToCache(Context context, String location) {
	}

	public static boolean isAdReady(String location) {
		return false;
	}

	public static void loadModule(Context context, String location) {
	}
}
