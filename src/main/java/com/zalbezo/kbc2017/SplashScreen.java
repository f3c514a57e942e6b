/*
 * Shows the splash logo, sized to the screen, for two and a half seconds, then opens the home
 * screen. Before that it gets the shared wrapper and constructs a ScreenSizeClass with it.
 */
package com.zalbezo.kbc2017;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calronex.refferanceWapper.RefferanceWapper;
import com.calronex.screenlayout.ScreenSizeClass;

public class SplashScreen extends Activity 
{
	private int widhtScreen, heightScreen;
	private RefferanceWapper refferanceWapper;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		 widhtScreen = getResources().getDisplayMetrics().widthPixels;
		 heightScreen = getResources().getDisplayMetrics().heightPixels;
		 
		 refferanceWapper = RefferanceWapper.getRefferanceWapper(this);

			 new ScreenSizeClass(refferanceWapper, this);
		int widthOfIcon, heightOfIcon;
		// The logo scales with the display. A 1920 by 1080 screen gives 1920*299/960 = 598 and
		// 1080*420/640 = 708 pixels. Multiplying before dividing keeps the integer division from
		// losing the fraction early.
		widthOfIcon = (widhtScreen * 299)/960;
		heightOfIcon = (heightScreen * 420)/640;
		RelativeLayout.LayoutParams logoParam = new RelativeLayout.LayoutParams(widthOfIcon,heightOfIcon);
		logoParam.addRule(RelativeLayout.CENTER_IN_PARENT);

		((ImageView) findViewById(R.id.splashIcon1)).setLayoutParams(logoParam);

		 handler=new Handler();
		 Runnable runnable=new Runnable() 
		 {
			
			@Override
			public void run() 
			{
				startActivity(new Intent(SplashScreen.this,HomeScreen.class));
				// Finishing the splash keeps the back button from returning to it.
				finish();
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
			}
		};
		handler.postDelayed(runnable, 2500);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving or recreating the splash drops its pending move to the home screen.
		handler.removeCallbacksAndMessages(null);
	}

}
