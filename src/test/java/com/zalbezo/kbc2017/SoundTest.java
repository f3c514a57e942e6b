/*
 * Checks that SoundManager plays each id's own raw resource and that both SoundHandling switches
 * carry over to a new SoundHandling on the same screen.
 */
package com.zalbezo.kbc2017;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.calronex.refferanceWapper.RefferanceWapper;
import com.calronex.sound.SoundHandling;
import com.calronex.sound.SoundManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

public class SoundTest extends ScreenTest {

	@Test
	public void fifteenSoundsAreRegisteredAndEachIdPlaysItsOwn() throws Exception {
		SoundManager sounds = RefferanceWapper.getRefferanceWapper(home()).getSoundManager();
		// The shadow of the manager's SoundPool records what was played, so the soundPool field is
		// read by reflection.
		Field pool = SoundManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		ShadowSoundPool played = shadowOf((SoundPool) pool.get(sounds));
		// Array position is the sound id: playSound(1) must play button_click, and playSound(14)
		// must play fon_ring6sec.
		int[] raw = { R.raw.audions_poll, R.raw.button_click, R.raw.clock_sound, R.raw.double_tip,
				R.raw.fifty_fifty, R.raw.flip, R.raw.game_padao, R.raw.game_start,
				R.raw.hindi_english_convert, R.raw.question_start, R.raw.right_answer, R.raw.time_up,
				R.raw.wrong_answer, R.raw.fon_ring, R.raw.fon_ring6sec };
		for (int id = 0; id < raw.length; id++) {
			// Clearing first keeps a resource played for an earlier id from passing the check for
			// a later one.
			played.clearPlayed();
			sounds.playSound(id);
			assertTrue("sound " + id, played.wasResourcePlayed(raw[id]));
		}
	}

	@Test
	public void soundSwitchesAreKeptInTheSharedPreferences() {
		HomeScreen home = home();
		SoundHandling switches = RefferanceWapper.getRefferanceWapper(home).getSoundHandling();
		assertTrue(switches.isSoundOn());
		assertTrue(switches.isButtonSound_On());
		switches.setGameSound(false);
		switches.setGameButtonSound(false);
		// A fresh object must read false, so the switches are stored outside the object.
		SoundHandling again = new SoundHandling(home);
		assertFalse(again.isSoundOn());
		assertFalse(again.isButtonSound_On());
		assertFalse(prefs().getBoolean("GAME_SOUND", true));
	}
}
