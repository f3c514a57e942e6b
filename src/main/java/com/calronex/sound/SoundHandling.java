/*
 * Keeps two on/off switches, for game sound and button sound, as booleans in shared preferences
 * taken from the wrapper, reading each back with true when unset.
 */
package com.calronex.sound;

import android.app.Activity;
import android.content.SharedPreferences;

import com.calronex.refferanceWapper.RefferanceWapper;

public class SoundHandling {

	private RefferanceWapper referanceWapper;
	SharedPreferences sharedPreferences;
	private boolean is_sound_on = true;
	private boolean is_button_sound_on = true;

	public SoundHandling(Activity activity) {
		referanceWapper = RefferanceWapper.getRefferanceWapper(activity);
		sharedPreferences = referanceWapper.getSharedPreferences();
	}

	public void setGameSound(boolean sound) {
		is_sound_on = sound;
		// commit writes synchronously, so a later read sees the new value.
		sharedPreferences.edit().putBoolean("GAME_SOUND",
				sound).commit();
	}

	public boolean isSoundOn() {
		// Each call re-reads the preference, so the field only mirrors the last read.
		is_sound_on = sharedPreferences.getBoolean(
				"GAME_SOUND", true);
		return is_sound_on;
	}

	public void setGameButtonSound(boolean button_sound) {
		is_button_sound_on = button_sound;
		sharedPreferences.edit().putBoolean(
				"GAME_BUTTON_SOUND", button_sound)
				.commit();
	}

	public boolean isButtonSound_On() {
		// Same as game sound: unset reads as on.
		is_button_sound_on = sharedPreferences.getBoolean(
				"GAME_BUTTON_SOUND", true);
		return is_button_sound_on;
	}
}
