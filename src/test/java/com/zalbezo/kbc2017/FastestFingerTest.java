/*
 * Drives the English fastest-finger screen by tapping option letters in turn. The right order,
 * read from the game handler, wins and opens the English game; a wrong order loses; tapping a
 * filled slot hands its letter back; the saved counter advances and wraps; and a clock left to run
 * out locks the check button. The static order and tap helpers are shared with the Hindi test.
 */
package com.zalbezo.kbc2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calronex.refferanceWapper.RefferanceWapper;

import org.junit.Test;

public class FastestFingerTest extends ScreenTest {

	/**
	 * Option rows in letter order, A first.
	 */
	private static final int[] OPTIONS_FAST = { R.id.optionLayoutAFast, R.id.optionLayoutBFast,
			R.id.optionLayoutCFast, R.id.optionLayoutDFast };

	/**
	 * Field 5 of the current fastest-finger question holds its letters in the right order, so it
	 * can only be read after the screen has loaded that question.
	 */
	static String order() {
		return RefferanceWapper.refferanceWapper.getGamehandler_fastestFinger().getSplitArray()[5];
	}

	/**
	 * Each letter's position in "ABCD" picks its row, so "BA" clicks B then A; any other character
	 * gives -1 and the array lookup throws.
	 */
	static void tap(Activity fastest, String letters) {
		for (char letter : letters.toCharArray()) {
			click(fastest, OPTIONS_FAST["ABCD".indexOf(letter)]);
		}
	}

	@Test
	public void rightOrderWinsAndOpensTheEnglishGame() throws Exception {
		FastestFinger fastest = open(home(), R.id.fingerFirstBtn, FastestFinger.class);
		// The check button stays hidden until all four letters are placed.
		tap(fastest, order().substring(0, 3));
		assertEquals(View.GONE, visibility(fastest, R.id.checkBtn));
		tap(fastest, order().substring(3));
		assertEquals(View.VISIBLE, visibility(fastest, R.id.checkBtn));
		assertEquals(order(), text(fastest, R.id.userAnsView));
		click(fastest, R.id.checkBtn);
		assertEquals(View.VISIBLE, visibility(fastest, R.id.windDialog));
		idle(2000);
		assertTrue(fastest.isFinishing());
		GameScreen game = next(fastest, GameScreen.class);
		assertEquals(line("kbcdb_eng.txt", 0)[0], text(game, R.id.questionStrip));
	}

	@Test
	public void wrongOrderShowsTheLossDialog() {
		FastestFinger fastest = open(home(), R.id.fingerFirstBtn, FastestFinger.class);
		// Four distinct letters reversed always give a different order, for example ABCD becomes
		// DCBA, so the check must fail.
		tap(fastest, new StringBuilder(order()).reverse().toString());
		click(fastest, R.id.checkBtn);
		assertEquals(View.VISIBLE, visibility(fastest, R.id.wrongAnswerDialog));
		assertEquals(View.GONE, visibility(fastest, R.id.windDialog));
	}

	@Test
	public void slotTappedGivesItsLetterBackAndHidesCheck() {
		FastestFinger fastest = open(home(), R.id.fingerFirstBtn, FastestFinger.class);
		tap(fastest, "BADC");
		assertEquals("B:", text(fastest, R.id.layout1_view1));
		assertEquals(text(fastest, R.id.optionBansFast), text(fastest, R.id.layout1_view2));
		assertEquals(View.INVISIBLE, visibility(fastest, R.id.optionLayoutAFast));
		// Layout2 holds A, the second tap; clearing it gives A back to the options and closes the
		// gap, leaving BDC with the fourth slot and the check button hidden.
		click(fastest, R.id.Layout2);
		assertEquals("BDC", text(fastest, R.id.userAnsView));
		assertEquals(View.VISIBLE, visibility(fastest, R.id.optionLayoutAFast));
		assertEquals("D:", text(fastest, R.id.layout2_view1));
		assertEquals("C:", text(fastest, R.id.layout3_view1));
		assertEquals(View.GONE, visibility(fastest, R.id.Layout4));
		assertEquals(View.GONE, visibility(fastest, R.id.checkBtn));
		tap(fastest, "A");
		assertEquals("BDCA", text(fastest, R.id.userAnsView));
		assertEquals("A:", text(fastest, R.id.layout4_view1));
	}

	@Test
	public void savedCounterAdvancesAndWrapsPast275() throws Exception {
		int[] saved = { 275, 276 };
		int[] shown = { 275, 0 };
		for (int i = 0; i < saved.length; i++) {
			prefs().edit().putInt("quescounter_fast", saved[i]).commit();
			FastestFinger fastest = open(home(), R.id.fingerFirstBtn, FastestFinger.class);
			assertEquals(line("fastest.txt", shown[i])[1], text(fastest, R.id.optionAansFast));
			assertEquals(shown[i] + 1, prefs().getInt("quescounter_fast", -1));
			close(fastest);
		}
	}

	@Test
	public void clockAtZeroShowsTimeOut() throws Exception {
		FastestFinger fastest = open(home(), R.id.fingerFirstBtn, FastestFinger.class);
		// All four letters are placed but check is never pressed, so only the clock can end the
		// round.
		tap(fastest, order());
		waitUntilShown(fastest, R.id.wrongAnswerDialog);
		assertEquals("Time Out", text(fastest, R.id.wrongAnsTitleView));
		assertEquals("00", text(fastest, R.id.timerCounterFast));
		assertFalse(fastest.findViewById(R.id.checkBtn).isClickable());
	}
}
