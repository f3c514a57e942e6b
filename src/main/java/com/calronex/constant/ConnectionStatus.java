package com.calronex.constant;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, so screens can load or hide the ad banner.
 */
public class ConnectionStatus {

	private Activity activity;

	public ConnectionStatus(Activity activity) {
		this.activity = activity;
	}

	public boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline, the same as a network that exists
		// but is not connected.
		return networkInfo != null && networkInfo.isConnected();
	}
}
