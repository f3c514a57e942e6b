/*
 * Checks the Hindi fastest-finger screen that the home screen opens after its language switch: the
 * saved question counter wrapping, a win leading into the Hindi game, and a cleared answer slot
 * followed by the clock running out. The letter taps and the right order come from the helpers in
 * FastestFingerTest.
 */
package com.zalbezo.kbc2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;

public class FastestFingerHindiTest extends ScreenTest {

	/**
	 * Switching language first makes the same fastest-finger button start the Hindi screen.
	 */
	private FastestFingerHindi play() {
		HomeScreen home = home();
		click(home, R.id.languageSwitchBtn);
		return open(home, R.id.fingerFirstBtn, FastestFingerHindi.class);
	}

	@Test
	public void wrapsPast188AndAWinOpensTheHindiGame() throws Exception {
		prefs().edit().putInt("quescounter_fast_hindi", 189).commit();
		FastestFingerHindi fastest = play();
		assertEquals(line("fastest_hindi.txt", 0)[1], text(fastest, R.id.optionAansFast));
		assertEquals(1, prefs().getInt("quescounter_fast_hindi", -1));

		FastestFingerTest.tap(fastest, FastestFingerTest.order());
		click(fastest, R.id.checkBtn);
		idle(2000);
		GameScreenHindi game = next(fastest, GameScreenHindi.class);
		assertEquals(line("kbcdb_hindi.txt", 0)[0], text(game, R.id.questionStrip));
	}

	@Test
	public void aClearedSlotClosesUpAndTimeUpLocksTheRest() throws Exception {
		FastestFingerHindi fastest = play();
		FastestFingerTest.tap(fastest, "ABC");
		// Layout1 holds A, the first tap; clearing it moves B and C up one slot each and hides the
		// third slot.
		click(fastest, R.id.Layout1);
		assertEquals("BC", text(fastest, R.id.userAnsView));
		assertEquals("B:", text(fastest, R.id.layout1_view1));
		assertEquals("C:", text(fastest, R.id.layout2_view1));
		assertEquals(View.GONE, visibility(fastest, R.id.Layout3));

		waitUntilShown(fastest, R.id.wrongAnswerDialog);
		assertEquals(fastest.getString(R.string.time_up_hindi), text(fastest, R.id.wrongAnsTitleView));
		assertFalse(fastest.findViewById(R.id.optionLayoutAFast).isClickable());
		assertFalse(fastest.findViewById(R.id.checkBtn).isClickable());
	}
}
