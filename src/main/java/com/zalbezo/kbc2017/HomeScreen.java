/*
 * Shows the home menu. A language toggle switches the button images between English and Hindi, and
 * the play buttons load the matching question file into a shared handler before opening the
 * English or Hindi screen. Help, share and a page button open another screen or app. A banner ad
 * loads only when the connection check passes, and the ad view follows the activity's pause,
 * resume and destroy. The chosen language survives recreation through the saved instance state.
 */
package com.zalbezo.kbc2017;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.apptracker.android.track.AppTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calronex.constant.ConnectionStatus;
import com.calronex.refferanceWapper.RefferanceWapper;
import com.calronex.screenlayout.HomeScreenLayout;

public class HomeScreen extends Activity implements View.OnClickListener {

	private Button helpBtn, languageSwitchBtn, normalPlayBtn, fingerFirstBtn,
			closeBtn;
	private Button shareBtn, fbLikeBtn;
	private ImageView kbcIcon;
	private RefferanceWapper refferanceWapper;
	/**
	 * Counts taps on the language toggle. 1 means Hindi, and 2 switches back to English and resets
	 * to 0, so between taps the value is always 0 or 1.
	 */
	private int clickCounter = 0;
	/**
	 * Decides which question files and screens the play buttons use.
	 */
	private boolean isLanguageHindi = false;
	private AdView mAdView;
	/**
	 * Placement name for the cached ad module, used when caching, when checking readiness and when
	 * showing it.
	 */
	private static final String LOCATION_CODE = "inapp";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);
		// The ad session starts only on a fresh launch, not when the activity is recreated from
		// saved state.
		if (savedInstanceState == null) {
			AppTracker.startSession(getApplication(),
					getString(R.string.leadbolt_ad_id));
		}
		AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE);
		new HomeScreenLayout(this);
		refferanceWapper = RefferanceWapper.getRefferanceWapper(this);
		findViewsHome();
		// A screen recreated in Hindi switches its look and play buttons back to Hindi.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isLanguageHindi"))
			onClick(languageSwitchBtn);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isLanguageHindi", isLanguageHindi);
	}

	private void findViewsHome() {
		// The ad view is bound before the connection check, because going offline hides it instead
		// of loading an ad.
		mAdView = (AdView) findViewById(R.id.ad_view);
		ConnectionStatus connectionStatus = new ConnectionStatus(this);
		if (connectionStatus.isOnline())
			loadAds();
		else
			mAdView.setVisibility(View.GONE);
		normalPlayBtn = (Button) findViewById(R.id.normalPlayBtn);
		normalPlayBtn.setOnClickListener(this);

		fingerFirstBtn = (Button) findViewById(R.id.fingerFirstBtn);
		fingerFirstBtn.setOnClickListener(this);

		shareBtn = (Button) findViewById(R.id.shareBtn);
		shareBtn.setOnClickListener(this);

		fbLikeBtn = (Button) findViewById(R.id.fbLikeBtn);
		fbLikeBtn.setOnClickListener(this);

		languageSwitchBtn = (Button) findViewById(R.id.languageSwitchBtn);
		languageSwitchBtn.setOnClickListener(this);

		kbcIcon = (ImageView) findViewById(R.id.kbcIcon);

		helpBtn = (Button) findViewById(R.id.helpBtn);
		helpBtn.setOnClickListener(this);

	}

	private void loadAds() {

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shareBtn:
			shareContent_Google();
			break;
		case R.id.fbLikeBtn:
			facebook();
			break;
		case R.id.languageSwitchBtn:

			// Tap one picks the Hindi images and tap two restores the English ones, so each tap
			// flips the language.
			clickCounter++;

			if (clickCounter == 1) {
				isLanguageHindi = true;

				languageSwitchBtn.setBackgroundResource(R.drawable.english);

				shareBtn.setBackgroundResource(R.drawable.share_hindi);
				fbLikeBtn.setBackgroundResource(R.drawable.facebook_like_hindi);

				kbcIcon.setBackgroundResource(R.drawable.icon_hindi);
				normalPlayBtn.setBackgroundResource(R.drawable.normal_play_hindi);
				fingerFirstBtn.setBackgroundResource(R.drawable.fastest_finger_play_hindi);

			} else if (clickCounter == 2) {
				isLanguageHindi = false;
				clickCounter = 0;
				languageSwitchBtn.setBackgroundResource(R.drawable.hindi);

				shareBtn.setBackgroundResource(R.drawable.share);
				fbLikeBtn.setBackgroundResource(R.drawable.facebook_like);

				kbcIcon.setBackgroundResource(R.drawable.icon_english);

				normalPlayBtn.setBackgroundResource(R.drawable.normal_play);
				fingerFirstBtn.setBackgroundResource(R.drawable.fastest_finger_play);
			}

			break;
		case R.id.helpBtn:

			startActivity(new Intent(HomeScreen.this, HelpScreen.class));
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			break;

		case R.id.normalPlayBtn:

			// Each play button loads the file for the current language into the handler before
			// starting the matching screen.
			if(!isLanguageHindi){
				refferanceWapper.getGamehandler().levelFetching("kbcdb_eng.txt", HomeScreen.this);
				startActivity(new Intent(HomeScreen.this, GameScreen.class));
			overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);}
			else{
				refferanceWapper.getGamehandler().levelFetching("kbcdb_hindi.txt", HomeScreen.this);
				startActivity(new Intent(HomeScreen.this, GameScreenHindi.class));
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			
			}
			break;

		case R.id.fingerFirstBtn:

			if(!isLanguageHindi)
			{
				refferanceWapper.getGamehandler_fastestFinger().levelFetching("fastest.txt", HomeScreen.this);
				
				startActivity(new Intent(HomeScreen.this, FastestFinger.class));
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);	
			}
			else
			{
				refferanceWapper.getGamehandler_fastestFinger().levelFetching("fastest_hindi.txt", HomeScreen.this);
				
				startActivity(new Intent(HomeScreen.this, FastestFingerHindi.class));
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			}
			
			break;

		}
	}

	private void shareContent_Google() {

		// Sends a plain-text share through the system chooser, so the user picks the app.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"I am using an awesome KBC 2016 app. Get your KBC 2016 on Android now! link:- https://play.google.com/store/apps/details?id=com.zalbezo.kbc");
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share  To...."));

	}

	private void facebook() {

		// Opens the page in whichever app handles the link.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.facebook.example/quiz-studio-page/"));

		browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		browserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
				| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		startActivity(browserIntent);

	}

	
	
	@Override
	protected void onPause() {
		// Pause the AdView.
		if (mAdView != null) mAdView.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resume the AdView.
		if (mAdView != null) mAdView.resume();
	}
	
	@Override
	protected void onDestroy() {
		
		// Shows the cached ad module on exit, not on recreation, if it has finished loading.
		if(isFinishing() && AppTracker.isAdReady(LOCATION_CODE))AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
		if (mAdView != null) mAdView.destroy();
		super.onDestroy();
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}

}
