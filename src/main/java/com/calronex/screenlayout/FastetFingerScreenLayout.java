/*
 * Sizes the fastest-finger screen's views as fractions of the display's pixel width and height.
 * The constructor reads the display metrics and applies the layout at once, so the activity's
 * content view must already hold these ids. Otherwise findViewById returns null and
 * setLayoutParams throws. Nothing is recomputed later, so a size change after construction keeps
 * the old layout.
 */
package com.calronex.screenlayout;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbezo.kbc2017.R;

public class FastetFingerScreenLayout {

	/**
	 * Full display size in pixels, read once at construction.
	 */
	private int widhtScreen, heightScreen;

	private Activity activity;
	
	public FastetFingerScreenLayout(Activity activity) {
		this.activity = activity;
		widhtScreen = activity.getResources().getDisplayMetrics().widthPixels;
		heightScreen = activity.getResources().getDisplayMetrics().heightPixels;
		getScreenLayout();
	}

	/**
	 * method used for handling the Screen Sizes of layout.
	 */
	private void getScreenLayout() {
		
		// Casts truncate. On a 1080x1920 display the timer box is 183 by 307 pixels (183.6 and
		// 307.2).
		int timeBox_widht = (int) (widhtScreen * .17f);
		int timeBox_height = (int) (heightScreen * .16f);
		RelativeLayout.LayoutParams timerParam = new RelativeLayout.LayoutParams(timeBox_widht, timeBox_height);
		// ABOVE only applies when the timer and question strip share the same RelativeLayout
		// parent.
		timerParam.addRule(RelativeLayout.ABOVE,R.id.questionStripFast);
		timerParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		RelativeLayout relativeLayout = (RelativeLayout) activity.findViewById(R.id.timerFast);
		relativeLayout.setLayoutParams(timerParam);
		
		// On 1080x1920 the question strip is 1058 by 384 pixels (1058.4 and 384).
		int hgtOfQuestion = (int) (heightScreen * .20f);
		int widthOfQues = (int) (widhtScreen * .98f);
		RelativeLayout.LayoutParams questionParam = new RelativeLayout.LayoutParams(widthOfQues, hgtOfQuestion);
		questionParam.addRule(RelativeLayout.ABOVE, R.id.androidLayoutA_BFast);
		questionParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		TextView questionStripFast = (TextView) activity.findViewById(R.id.questionStripFast);
		questionStripFast.setLayoutParams(questionParam);

		// 12% of 1920 is 230 pixels (230.4); the 1.2% top margin below is 23 (23.04).
		int heightOption = (int) (heightScreen * .12f);
		
		// Width 0 with weight 1 gives each of the four options an equal share of the parent's
		// width. The parents must be LinearLayouts for these params to fit.
		LinearLayout.LayoutParams optionsParamA = new LinearLayout.LayoutParams(
				0, heightOption, 1f);
		optionsParamA.topMargin = (int) (heightScreen * .012f);
		RelativeLayout relativeLayoutA = (RelativeLayout) activity.findViewById(R.id.optionLayoutAFast);
		relativeLayoutA.setLayoutParams(optionsParamA);
		
		LinearLayout.LayoutParams optionsParamB = new LinearLayout.LayoutParams(
				0, heightOption, 1f);
		optionsParamB.topMargin = (int) (heightScreen * .012f);
		RelativeLayout relativeLayoutB = (RelativeLayout) activity.findViewById(R.id.optionLayoutBFast);
		relativeLayoutB.setLayoutParams(optionsParamB);

		LinearLayout.LayoutParams optionsParamC = new LinearLayout.LayoutParams(
				0, heightOption, 1f);
		optionsParamC.topMargin = (int) (heightScreen * .012f);
		RelativeLayout relativeLayoutC = (RelativeLayout)activity. findViewById(R.id.optionLayoutCFast);
		relativeLayoutC.setLayoutParams(optionsParamC);

		LinearLayout.LayoutParams optionsParamD = new LinearLayout.LayoutParams(
				0, heightOption, 1f);
		optionsParamD.topMargin = (int) (heightScreen * .012f);
		RelativeLayout relativeLayoutD = (RelativeLayout) activity.findViewById(R.id.optionLayoutDFast);
		relativeLayoutD.setLayoutParams(optionsParamD);
		
		// The counter keeps its own size and is centred, 76 pixels (76.8) below its parent's top
		// on a 1920-pixel display.
		RelativeLayout.LayoutParams timeViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		timeViewParam.topMargin = (int) (heightScreen * .04f);
		timeViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		TextView timerCounterFast = (TextView) activity.findViewById(R.id.timerCounterFast);
		timerCounterFast.setLayoutParams(timeViewParam);
		
	}

}
