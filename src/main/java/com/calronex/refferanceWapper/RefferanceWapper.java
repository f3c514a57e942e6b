/*
 * Keeps one static instance that owns lazily built game handlers, sound helpers, preferences and a
 * screen layout helper. The first getRefferanceWapper call builds it and loads fifteen clips into
 * the SoundManager under keys 0 to 14. Later calls only rebind the stored activity. Each getter
 * builds its helper from whatever activity is stored at that moment and afterwards returns that
 * same object, even after the activity changes.
 */
package com.calronex.refferanceWapper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalbezo.kbc2017.R;
import com.calronex.gamehandler.Gamehandler;
import com.calronex.gamehandler.Gamehandler_FastestFinger;
import com.calronex.screenlayout.ScreenSizeClass;
import com.calronex.sound.BackgrondSound;
import com.calronex.sound.SoundHandling;
import com.calronex.sound.SoundManager;

/**
 * Process-wide holder that lazily creates shared helpers, each once, each bound to the latest
 * activity passed in when it is created.
 */
public class RefferanceWapper {

	public static RefferanceWapper refferanceWapper;

	private Activity activity;

	private SharedPreferences sharedPreferences;

	private Gamehandler gamehandler;
	
	private Gamehandler_FastestFinger gamehandler_fastestFinger;
	
	private SoundManager soundManager;
	
	public BackgrondSound backgrondSound;
	
	private SoundHandling soundHandling;
	
	private ScreenSizeClass screenSizeClass;

	/**
	 * Private, so an instance can only come from getRefferanceWapper.
	 */
	private RefferanceWapper(Activity activity) {
		
		this.activity = activity;
		
		// getSoundManager assigns the field, so soundManager is non-null before initSounds;
		// without this call the next line would throw NullPointerException.
		getSoundManager();
		soundManager.initSounds(activity);
		
		// Each addSound pairs an integer key, 0 through 14, with a raw resource; renumbering a
		// line changes which clip that key names.
		soundManager.addSound(0, R.raw.audions_poll);
		soundManager.addSound(1, R.raw.button_click);
		soundManager.addSound(2, R.raw.clock_sound);
		soundManager.addSound(3, R.raw.double_tip);
		soundManager.addSound(4, R.raw.fifty_fifty);
		soundManager.addSound(5, R.raw.flip);
		soundManager.addSound(6, R.raw.game_padao);
		soundManager.addSound(7, R.raw.game_start);
		soundManager.addSound(8, R.raw.hindi_english_convert);
		soundManager.addSound(9, R.raw.question_start);
		soundManager.addSound(10, R.raw.right_answer);
		soundManager.addSound(11, R.raw.time_up);
		soundManager.addSound(12, R.raw.wrong_answer);
		
		soundManager.addSound(13, R.raw.fon_ring);
		soundManager.addSound(14, R.raw.fon_ring6sec);
	}

	public static RefferanceWapper getRefferanceWapper(Activity activity) {

		// The holder is created once, and this check is not synchronized; every call rebinds it to
		// the activity passed in, so no destroyed activity stays behind it.
		if (refferanceWapper == null) {

			refferanceWapper = new RefferanceWapper(activity);
		}
		refferanceWapper.activity = activity;
		return refferanceWapper;
	}

	public SharedPreferences getSharedPreferences() {

		// Built once from the stored activity's package name in private mode; the same object is
		// returned afterwards.
		if (sharedPreferences == null) {

			sharedPreferences = activity.getSharedPreferences(activity.getPackageName(),
					Context.MODE_PRIVATE);
		}
		return sharedPreferences;
	}

	public Gamehandler getGamehandler() {
		
		if (gamehandler == null) {

			// The handler and its loaded lines outlive any one activity because this holder is
			// static.
			gamehandler = new Gamehandler(this);
		}
		return gamehandler;
	}
	
	public Gamehandler_FastestFinger getGamehandler_fastestFinger() {
		
		if (gamehandler_fastestFinger == null) {
			
			// Shared across screens like gamehandler, so lines fetched earlier remain in its
			// vector.
			gamehandler_fastestFinger = new Gamehandler_FastestFinger(this);
		}
		return gamehandler_fastestFinger;
	}

	public SoundManager getSoundManager() {

		if (soundManager == null) {
			// The only helper here built without an activity.
			soundManager = new SoundManager();
		}
		return soundManager;
	}

	public BackgrondSound getBackgrondSound() {

		if (backgrondSound == null) {
			// Keeps the activity stored at first use; rebinding the holder later does not change
			// it. The field is also public, so callers can read it directly.
			backgrondSound = new BackgrondSound(activity);
		}
		return backgrondSound;
	}

	public SoundHandling getSoundHandling() {

		if (soundHandling == null) {
			soundHandling = new SoundHandling(activity);
		}
		return soundHandling;
	}
	
	public ScreenSizeClass getScreenSizeClass() {
		if (screenSizeClass == null) {
			// Receives this wrapper and the activity passed in last.
			screenSizeClass = new ScreenSizeClass(this, activity);
		}
		return screenSizeClass;
	}
}
