/*
 * Checks the Hindi normal game opened after the home screen's language switch: it reads the Hindi
 * question file under its own counter, shows rupee prizes and the Hindi loss title, keeps the
 * clock stopped when focus comes back during a friend call, and ends with the Hindi last image
 * after fifteen right answers.
 */
package com.zalbezo.kbc2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GameScreenHindiTest extends ScreenTest {

	private GameScreenHindi play() {
		HomeScreen home = home();
		click(home, R.id.languageSwitchBtn);
		return open(home, R.id.normalPlayBtn, GameScreenHindi.class);
	}

	@Test
	public void playsTheHindiFileWithRupeePrizesAndHindiLoss() throws Exception {
		prefs().edit().putInt("quescounter_hindi", 435).commit();
		GameScreenHindi game = play();
		assertEquals(line("kbcdb_hindi.txt", 0)[0], text(game, R.id.questionStrip));
		assertEquals(1, prefs().getInt("quescounter_hindi", -1));
		ViewGroup ladder = (ViewGroup) game.findViewById(R.id.prizeLayout);
		// Child 14 of the ladder is the first prize; its second child holds the amount.
		assertEquals("\u20B9 5,000", ((TextView) ((ViewGroup) ladder.getChildAt(14)).getChildAt(1)).getText());

		click(game, option(0));
		assertEquals("5,000", text(game, R.id.winningAmtView));
		idle(1000);
		click(game, R.id.nextQuesBtnRightDialog);
		// option(1) is one row past the right answer, so this pick is always wrong.
		click(game, option(1));
		idle(1000);
		assertEquals(View.VISIBLE, visibility(game, R.id.wrongAnswerDialog));
		assertEquals(game.getString(R.string.galat_uttar), text(game, R.id.wrongAnsTitleView));
	}

	@Test
	public void focusBackDuringACallLeavesTheClockStopped() throws Exception {
		GameScreenHindi game = play();
		click(game, R.id.phoneBtn);
		String shown = text(game, R.id.timerCounter);
		// Focus lost and regained while the friend call runs must not start the clock again, so
		// its count stays the same.
		controller(game).windowFocusChanged(false).windowFocusChanged(true);
		sleep(1500);
		assertEquals(shown, text(game, R.id.timerCounter));
	}

	@Test
	public void fifteenRightAnswersShowTheHindiLastImage() {
		GameScreenHindi game = play();
		// Fourteen right answers, each followed by Next, reach the last question.
		for (int i = 0; i < 14; i++) {
			click(game, option(0));
			idle(1000);
			click(game, R.id.nextQuesBtnRightDialog);
		}
		click(game, option(0));
		idle(1000);
		Dialog last = ShadowDialog.getLatestDialog();
		assertEquals(R.drawable.last_text_hindi, background(last.findViewById(R.id.lastTextImage)));
		last.dismiss();
		idle(1);
		assertTrue(game.isFinishing());
	}
}
