/*
 * Checks the home screen's buttons: the language switch that changes the images and decides
 * whether play and fastest finger open the English or Hindi screens, the share chooser, the page
 * link, help, and the ad banner driven by ConnectionStatus. It also checks that play screens can
 * be torn down without ever getting focus, which start() in ScreenTest otherwise always gives.
 */
package com.zalbezo.kbc2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class HomeScreenTest extends ScreenTest {

	@Test
	public void languageSwitchTogglesTheLookAndWhichScreensPlayOpens() throws Exception {
		HomeScreen home = home();
		// One click switches to Hindi: the switch then offers English and the other buttons take
		// Hindi images.
		click(home, R.id.languageSwitchBtn);
		assertEquals(R.drawable.english, background(home, R.id.languageSwitchBtn));
		assertEquals(R.drawable.share_hindi, background(home, R.id.shareBtn));
		assertEquals(R.drawable.icon_hindi, background(home, R.id.kbcIcon));
		assertEquals(R.drawable.normal_play_hindi, background(home, R.id.normalPlayBtn));
		GameScreenHindi game = open(home, R.id.normalPlayBtn, GameScreenHindi.class);
		assertEquals(line("kbcdb_hindi.txt", 0)[0], text(game, R.id.questionStrip));
		// Each play screen is closed before the next click, so only one is open at a time.
		close(game);
		FastestFingerHindi fastest = open(home, R.id.fingerFirstBtn, FastestFingerHindi.class);
		assertEquals(line("fastest_hindi.txt", 0)[0], text(fastest, R.id.questionStripFast));
		close(fastest);

		// A second click goes back to English.
		click(home, R.id.languageSwitchBtn);
		assertEquals(R.drawable.hindi, background(home, R.id.languageSwitchBtn));
		assertEquals(R.drawable.share, background(home, R.id.shareBtn));
		assertEquals(R.drawable.icon_english, background(home, R.id.kbcIcon));
		assertEquals(R.drawable.fastest_finger_play, background(home, R.id.fingerFirstBtn));
		open(home, R.id.normalPlayBtn, GameScreen.class);
	}

	@Test
	public void shareOffersATextToSend() {
		HomeScreen home = home();
		click(home, R.id.shareBtn);
		// Share starts a chooser that wraps the send Intent, so the test unwraps it from
		// EXTRA_INTENT.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("link:-"));
	}

	@Test
	public void likeOpensThePage() {
		HomeScreen home = home();
		click(home, R.id.fbLikeBtn);
		// Like opens the page through a VIEW Intent carrying its address.
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://www.facebook.example/quiz-studio-page/", view.getDataString());
	}

	@Test
	public void helpShowsHowToPlayAndBackReturns() {
		HomeScreen home = home();
		HelpScreen help = open(home, R.id.helpBtn, HelpScreen.class);
		ViewGroup content = (ViewGroup) help.findViewById(android.R.id.content);
		// The how-to text is the first child of the layout's root view.
		TextView howToPlay = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(howToPlay.isShown());
		assertEquals(help.getString(R.string.help_text), howToPlay.getText().toString());
		help.onBackPressed();
		assertTrue(help.isFinishing());
	}

	@Test
	public void normalPlayLoadsTheEnglishFileAndOpensTheGame() throws Exception {
		GameScreen game = open(home(), R.id.normalPlayBtn, GameScreen.class);
		String[] first = line("kbcdb_eng.txt", 0);
		assertEquals(first[0], text(game, R.id.questionStrip));
		// Fields 1 to 4 of a line are options A to D, so field 4 fills option D.
		assertEquals(first[4], text(game, R.id.optionDans));
	}

	@Test
	public void fastestFingerLoadsItsFileAndOpensItsScreen() throws Exception {
		FastestFinger fastest = open(home(), R.id.fingerFirstBtn, FastestFinger.class);
		String[] first = line("fastest.txt", 0);
		assertEquals(first[1], text(fastest, R.id.optionAansFast));
		assertEquals(first[4], text(fastest, R.id.optionDansFast));
	}

	@Test
	public void playScreensCanBeLeftBeforeTheyEverHadFocus() throws Exception {
		HomeScreen home = home();
		for (int language = 0; language < 2; language++) {
			// Each pass builds both play screens with setup() but never gives them focus, then
			// pauses, stops and destroys them; the test passes if none of this throws.
			for (int button : new int[] { R.id.normalPlayBtn, R.id.fingerFirstBtn }) {
				click(home, button);
				Intent intent = shadowOf(home).getNextStartedActivity();
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				// The Intent's class name decides which screen type is built.
				Robolectric.buildActivity(type, intent).setup().pause().stop().destroy();
			}
			// Toggles the language so the second pass covers the Hindi screens.
			click(home, R.id.languageSwitchBtn);
		}
	}

	@Test
	public void bannerLoadsOnlineAndIsHiddenOffline() {
		// The test environment's default network counts as connected, so the banner shows.
		assertEquals(View.VISIBLE, visibility(home(), R.id.ad_view));
		GameScreen online = open(home(), R.id.normalPlayBtn, GameScreen.class);
		assertEquals(View.VISIBLE, visibility(online, R.id.ad_viewGame));
		// The game's logo is smaller online, where the banner takes room.
		assertEquals(44, online.findViewById(R.id.kbcIcon2).getLayoutParams().height);
		close(online);

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A network that exists but is DISCONNECTED fails isConnected, so ConnectionStatus reports
		// offline.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		assertEquals(View.GONE, visibility(home(), R.id.ad_view));
		// No active network at all takes the null branch of isOnline, also offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		HomeScreen offline = home();
		assertEquals(View.GONE, visibility(offline, R.id.ad_view));
		GameScreen game = open(offline, R.id.normalPlayBtn, GameScreen.class);
		assertEquals(View.GONE, visibility(game, R.id.ad_viewGame));
		// Offline the logo is 102 px high against 44 online.
		assertEquals(102, game.findViewById(R.id.kbcIcon2).getLayoutParams().height);
		FastestFinger fastest = open(offline, R.id.fingerFirstBtn, FastestFinger.class);
		assertEquals(View.GONE, visibility(fastest, R.id.ad_viewFast));
	}
}
