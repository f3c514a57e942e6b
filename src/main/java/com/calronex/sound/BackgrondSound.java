package com.calronex.sound;

import android.app.Activity;

/**
 * Background sound holder that RefferanceWapper creates once; the game calls nothing on it beyond
 * its construction.
 */
public class BackgrondSound {

	public BackgrondSound(Activity activity) {
	}
}
