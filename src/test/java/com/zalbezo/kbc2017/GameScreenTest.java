/*
 * Plays the English normal game through its screen: the saved question counter, right and wrong
 * answers with their marks and dialogs, the guaranteed amount as the ladder climbs, the clock and
 * its focus handling, the four lifelines and how they clash, and the sliding prize panel. Each
 * test starts from the home screen's play button, and answers are picked by offset from the right
 * letter the game handler holds, so no test depends on which letter is right.
 */
package com.zalbezo.kbc2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.calronex.refferanceWapper.RefferanceWapper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameScreenTest extends ScreenTest {

	private GameScreen play() {
		return open(home(), R.id.normalPlayBtn, GameScreen.class);
	}

	/**
	 * The row of the right answer.
	 */
	private static int right() {
		return option(0);
	}

	/**
	 * The row that many steps past the right one, wrapping after D; steps 1 to 3 always give a
	 * wrong row, for example right C with step 2 gives A.
	 */
	private static int wrong(int step) {
		return option(step);
	}

	/**
	 * Child 14 of the ladder is the first question's rung and each later question sits one index
	 * lower, so question n is child 15 minus n.
	 */
	private static View rung(GameScreen game, int index) {
		return ((ViewGroup) game.findViewById(R.id.prizeLayout)).getChildAt(index);
	}

	@Test
	public void showsTheQuestionAtTheSavedCounterWhichAdvancesAndWraps() throws Exception {
		int[] saved = { 5, 487, 488 };
		int[] shown = { 5, 487, 0 };
		for (int i = 0; i < saved.length; i++) {
			prefs().edit().putInt("questioncounter", saved[i]).commit();
			GameScreen game = play();
			assertEquals(line("kbcdb_eng.txt", shown[i])[0], text(game, R.id.questionStrip));
			assertEquals(shown[i] + 1, prefs().getInt("questioncounter", -1));
			close(game);
		}
	}

	@Test
	public void rightAnswerMarksTheRungAndOffersNextOrQuit() throws Exception {
		GameScreen game = play();
		click(game, right());
		assertEquals(R.drawable.right_answer, background(game, right()));
		// The passed first rung is marked back_answer.
		assertEquals(R.drawable.back_answer, background(rung(game, 14)));
		assertEquals("5,000", text(game, R.id.winningAmtView));
		// The right-answer dialog appears only after a one-second delay.
		idle(1000);
		assertEquals(View.VISIBLE, visibility(game, R.id.rightAnswerDialog));

		click(game, R.id.nextQuesBtnRightDialog);
		assertEquals(View.GONE, visibility(game, R.id.rightAnswerDialog));
		assertEquals(line("kbcdb_eng.txt", 1)[0], text(game, R.id.questionStrip));
		assertEquals(R.drawable.answer_strip, background(game, R.id.optionLayoutA));

		click(game, right());
		idle(1000);
		click(game, R.id.quitBtnRightDialog);
		assertEquals(View.VISIBLE, visibility(game, R.id.quitPopUp));
		click(game, R.id.quitNoBtn);
		assertEquals(View.GONE, visibility(game, R.id.quitPopUp));
		assertEquals(line("kbcdb_eng.txt", 2)[0], text(game, R.id.questionStrip));

		click(game, right());
		idle(1000);
		click(game, R.id.quitBtnRightDialog);
		click(game, R.id.quitYesBtn);
		assertTrue(game.isFinishing());
	}

	@Test
	public void wrongAnswerShowsTheRightOneAndTheLossDialog() {
		GameScreen game = play();
		click(game, wrong(1));
		// Both the chosen wrong row and the right row are marked before the loss dialog comes.
		assertEquals(R.drawable.wrong_answer, background(game, wrong(1)));
		assertEquals(R.drawable.right_answer, background(game, right()));
		idle(1000);
		assertEquals(View.VISIBLE, visibility(game, R.id.wrongAnswerDialog));
		assertEquals("Wrong Answer", text(game, R.id.wrongAnsTitleView));
		// Nothing is won before the first right answer, so the amount kept is 0.
		assertEquals("0", text(game, R.id.wrongwinningAmtView));
		assertFalse(game.findViewById(R.id.phoneBtn).isEnabled());
	}

	@Test
	public void guaranteedAmountRisesAtRungsSevenAndElevenAndFifteenWinsEndTheGame() {
		GameScreen game = play();
		// Entry i is the amount kept after i+1 right answers; the fourth right answer reaches
		// child 11 and the eighth child 7, where the kept amount steps up.
		String[] guaranteed = { "0", "0", "0", "40,000", "40,000", "40,000", "40,000", "6,40,000",
				"6,40,000", "6,40,000", "6,40,000", "6,40,000", "6,40,000", "6,40,000" };
		for (int i = 0; i < 14; i++) {
			click(game, right());
			idle(1000);
			assertEquals(guaranteed[i], text(game, R.id.wrongwinningAmtView));
			click(game, R.id.nextQuesBtnRightDialog);
		}
		click(game, right());
		assertEquals("7,00,00,000", text(game, R.id.winningAmtView));
		// Toggling the prize panel after the fifteenth answer must not bring back the right-answer
		// dialog; the last dialog shows instead.
		click(game, R.id.closePrizePannelBtn);
		idle(1000);
		assertEquals(View.GONE, visibility(game, R.id.rightAnswerDialog));
		Dialog last = ShadowDialog.getLatestDialog();
		assertTrue(last.isShowing());
		// 576 is the width the last image gets on the 960-by-640 mdpi test display.
		assertEquals(576, last.findViewById(R.id.lastTextImage).getLayoutParams().width);
		last.dismiss();
		idle(1);
		assertTrue(game.isFinishing());
	}

	@Test
	public void clockRunsFromFocusTurnsRedAndShowsTimeOutAtZero() throws Exception {
		GameScreen game = play();
		// No answer is given, so only the clock can raise the loss dialog.
		waitUntilShown(game, R.id.wrongAnswerDialog);
		assertEquals("Time Out", text(game, R.id.wrongAnsTitleView));
		assertEquals("00", text(game, R.id.timerCounter));
		// The count has turned red by the time it reaches zero.
		assertEquals(Color.RED, ((TextView) game.findViewById(R.id.timerCounter)).getCurrentTextColor());
		assertFalse(game.findViewById(R.id.fiftyBtn).isEnabled());
		assertFalse(game.findViewById(right()).isClickable());
	}

	@Test
	public void focusBackAfterARightAnswerLeavesTheClockStopped() throws Exception {
		GameScreen game = play();
		click(game, right());
		idle(1000);
		String shown = text(game, R.id.timerCounter);
		// Focus lost and regained after an answer must not restart the clock that answer stopped,
		// so the count stays the same over 1.5 s.
		controller(game).windowFocusChanged(false).windowFocusChanged(true);
		sleep(1500);
		assertEquals(shown, text(game, R.id.timerCounter));
	}

	@Test
	public void aClockRestartedWhilePausedRunsOnlyOnce() throws Exception {
		GameScreen game = play();
		click(game, R.id.phoneBtn);
		// The friend call starts, then the screen loses focus and pauses; 7 s covers the call,
		// whose answer shows at 5 s and whose panel closes 2 s later.
		controller(game).windowFocusChanged(false).pause();
		idle(7000);
		controller(game).resume().windowFocusChanged(true);
		sleep(1500);
		// One clock ticking once a second has stepped once in 1.5 s; a second clock left running
		// would have stepped it further.
		assertEquals("59", text(game, R.id.timerCounter));
	}

	@Test
	public void fiftyFiftyHidesTwoWrongOptionsAndNeverTheRightOne() {
		// Lines 0 to 3 have their right answer at B, A, D and C.
		for (int counter = 0; counter < 4; counter++) {
			// Each pass saves a different counter, so the right answer sits at a different letter.
			prefs().edit().putInt("questioncounter", counter).commit();
			GameScreen game = play();
			click(game, R.id.fiftyBtn);
			int hidden = 0;
			for (int option : OPTIONS) {
				if (visibility(game, option) == View.INVISIBLE) {
					hidden++;
				}
			}
			assertEquals(2, hidden);
			assertEquals(View.VISIBLE, visibility(game, right()));
			assertEquals(R.drawable.fifty_fifty_used, background(game, R.id.fiftyBtn));
			close(game);
		}
	}

	@Test
	public void lifelinesThatClashOnOneQuestionAreRefused() {
		GameScreen game = play();
		click(game, R.id.fiftyBtn);
		// After 50:50, Double Tip, Audience Poll and Phone a Friend are each refused with a toast,
		// and their panels stay hidden.
		click(game, R.id.doubleTipBtn);
		assertEquals("You Cannot Use Double Tip with Fifty Fifty", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, visibility(game, R.id.doubleTipLayout));
		click(game, R.id.audienceBtn);
		assertEquals("You Cannot Use Audience Poll with Fifty Fifty", ShadowToast.getTextOfLatestToast());
		click(game, R.id.phoneBtn);
		assertEquals("You Cannot Use Phone a Friend  with Fifty Fifty", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, visibility(game, R.id.ask_frndLayout));
		close(game);

		// The reverse order: after Double Tip, 50:50 is refused and no row is hidden.
		game = play();
		click(game, R.id.doubleTipBtn);
		click(game, R.id.fiftyBtn);
		assertEquals("You Cannot Use Fifty Fifty  with Double Tip", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, visibility(game, wrong(1)));
		assertEquals(View.VISIBLE, visibility(game, wrong(2)));
	}

	@Test
	public void doubleTipEndsTheGameOnTheSecondMissOnly() {
		GameScreen game = play();
		click(game, R.id.doubleTipBtn);
		assertEquals(View.VISIBLE, visibility(game, R.id.doubleTipLayout));
		// Under Double Tip the first miss only counts; no loss dialog comes and the right row is
		// not revealed.
		click(game, wrong(1));
		idle(1000);
		assertEquals("1", text(game, R.id.doubleTipCountView));
		assertEquals(View.GONE, visibility(game, R.id.wrongAnswerDialog));
		assertEquals(R.drawable.answer_strip, background(game, right()));
		// wrong(2) differs from the first miss, so this second wrong pick ends the game and
		// reveals the right row.
		click(game, wrong(2));
		idle(1000);
		assertEquals(View.VISIBLE, visibility(game, R.id.wrongAnswerDialog));
		assertEquals(R.drawable.right_answer, background(game, right()));
	}

	@Test
	public void flipTurnsToTheNextQuestion() throws Exception {
		GameScreen game = play();
		click(game, R.id.flipBtn);
		idle(600);
		assertEquals(View.INVISIBLE, visibility(game, R.id.questionStrip));
		assertEquals(View.VISIBLE, visibility(game, R.id.questionStripFake));
		assertEquals(line("kbcdb_eng.txt", 1)[0], text(game, R.id.questionStripFake));
		assertEquals(line("kbcdb_eng.txt", 1)[1], text(game, R.id.optionAans));
		assertFalse(game.findViewById(R.id.flipBtn).isEnabled());
	}

	@Test
	@Config(qualifiers = "w400dp-h250dp-land-mdpi")
	public void pollGivesTheRightOptionTheLargestShareAndSharesSumTo100() {
		// On a 250 px high screen the bars are 100 px, so each sinks by 100 less its share.
		int[] bars = { R.id.bar1, R.id.bar2, R.id.bar3, R.id.bar4 };
		for (int counter = 0; counter < 4; counter++) {
			prefs().edit().putInt("questioncounter", counter).commit();
			GameScreen game = play();
			click(game, R.id.audienceBtn);
			assertEquals(View.VISIBLE, visibility(game, R.id.pollingLayout));
			// Options stop taking clicks while the poll runs.
			assertFalse(game.findViewById(right()).isClickable());
			idle(3600);
			int sum = 0, largest = -1, largestShare = -1;
			for (int i = 0; i < 4; i++) {
				Animation sink = game.findViewById(bars[i]).getAnimation();
				Transformation end = new Transformation();
				// Evaluates each sink animation at its last moment to learn how far its bar ends
				// up lowered.
				sink.getTransformation(sink.getStartTime() + sink.getDuration(), end);
				float[] values = new float[9];
				end.getMatrix().getValues(values);
				// A bar lowered 30 px stands for a share of 70.
				int share = 100 - Math.round(values[Matrix.MTRANS_Y]);
				sum += share;
				// Strict greater-than keeps the first of equal shares, so the right row must be
				// the largest or come first among equals.
				if (share > largestShare) {
					largestShare = share;
					largest = i;
				}
			}
			assertEquals(100, sum);
			assertEquals(right(), OPTIONS[largest]);
			// Two more seconds close the poll, and options take clicks again.
			idle(2000);
			assertEquals(View.GONE, visibility(game, R.id.pollingLayout));
			assertTrue(game.findViewById(right()).isClickable());
			close(game);
		}
	}

	@Test
	public void phoneAFriendTellsTheRightLetterAfterFiveSeconds() {
		GameScreen game = play();
		click(game, R.id.phoneBtn);
		assertEquals(View.VISIBLE, visibility(game, R.id.ask_frndLayout));
		assertEquals(View.GONE, visibility(game, R.id.askFrndTextView));
		idle(5000);
		assertEquals(View.VISIBLE, visibility(game, R.id.askFrndTextView));
		// Field 5 of the current question is its right letter, the same one option() reads.
		assertEquals(RefferanceWapper.refferanceWapper.getGamehandler().getSplitArray()[5],
				text(game, R.id.askFrndTextView));
		idle(2000);
		// The call panel closes two seconds after the answer shows, and options take clicks again.
		assertEquals(View.GONE, visibility(game, R.id.ask_frndLayout));
		assertTrue(game.findViewById(right()).isClickable());
	}

	@Test
	public void prizePanelSlidesInAndOutMarkingTheCurrentRung() {
		GameScreen game = play();
		click(game, right());
		idle(1000);
		click(game, R.id.nextQuesBtnRightDialog);
		// On question 2 the panel marks its rung, child 13, as current and the passed child 14 as
		// back_answer.
		click(game, R.id.closePrizePannelBtn);
		idle(100);
		assertEquals(View.VISIBLE, visibility(game, R.id.prizePannel));
		assertEquals(R.drawable.current_answer, background(rung(game, 13)));
		assertEquals(R.drawable.back_answer, background(rung(game, 14)));
		idle(1000);
		// Once the slide has run, the button shows the back arrow; a second click slides the panel
		// away and restores the forward arrow.
		assertEquals(R.drawable.slide_arrow_back, background(game, R.id.closePrizePannelBtn));
		click(game, R.id.closePrizePannelBtn);
		idle(1000);
		assertEquals(View.GONE, visibility(game, R.id.prizePannel));
		assertEquals(R.drawable.slide_arrow, background(game, R.id.closePrizePannelBtn));
	}
}
