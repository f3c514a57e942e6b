package com.zalbezo.kbc2017;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to play both rounds; Back returns to the home screen.
 */
public class HelpScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_screen);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super has finished the screen, so this slide replaces the default exit
		// transition.
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}
}
