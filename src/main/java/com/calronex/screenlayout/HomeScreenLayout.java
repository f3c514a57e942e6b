/*
 * Sizes and positions the home screen's views in pixels, scaling most sizes from a 960 by 640
 * reference design to the current display. The constructor reads widthPixels and heightPixels and
 * calls settingHomeScreenLayout straight away. That method fetches each view by id from the
 * activity, so the class must be built after the content view is set. Widths scale by screen width
 * over 960 and heights by screen height over 640, while margins are plain fractions of the screen.
 */
package com.calronex.screenlayout;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalbezo.kbc2017.R;

public class HomeScreenLayout {

	private Activity activity;
	private int heightScreen,widthScreen;
	
	public HomeScreenLayout(Activity activity) {

		this.activity=activity;
		widthScreen = activity.getResources().getDisplayMetrics().widthPixels;
		heightScreen = activity.getResources().getDisplayMetrics().heightPixels;
		
		settingHomeScreenLayout();
		
	}

	
	private void settingHomeScreenLayout() {

		//kbc logo
		
		
		int widthOfIcon = (widthScreen * 260 )/960;
		// Multiplying before dividing keeps integer precision: a 1280-wide screen gives 1280 x 260
		// / 960 = 346 px, and the logo is square, so the height copies the width.
		int heightOfIcon =widthOfIcon;
		
		
		RelativeLayout.LayoutParams logoParam= new  RelativeLayout.LayoutParams(widthOfIcon,heightOfIcon);
		logoParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		((ImageView)activity.findViewById(R.id.kbcIcon)).setLayoutParams(logoParam);
		
		// fb like and share
		
		int widhtFbBtn= (widthScreen * 137 )/960;
		// At 1280 x 720 this gives 1280 x 137 / 960 = 182 px wide and 720 x 50 / 640 = 56 px high,
		// with margins of 12 px and 7 px; the share button reuses all four values.
		int heightFbBtn=(heightScreen * 50) /640;
		int fbLikeLeftMargin =(int) (widthScreen * 0.010f);
		int fbLikeBottomMargin =(int) (heightScreen * 0.010f);
		RelativeLayout.LayoutParams fbParam= new  RelativeLayout.LayoutParams(widhtFbBtn, heightFbBtn);
		fbParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		fbParam.leftMargin=fbLikeLeftMargin;
		fbParam.bottomMargin=fbLikeBottomMargin;
		((Button)activity.findViewById(R.id.fbLikeBtn)).setLayoutParams(fbParam);
		
		
		
		RelativeLayout.LayoutParams shareBtnParam= new  RelativeLayout.LayoutParams(widhtFbBtn, heightFbBtn);
		// Share stacks above the like button, so the like button's bottom anchoring places both of
		// them.
		shareBtnParam.addRule(RelativeLayout.ABOVE, R.id.fbLikeBtn);
		shareBtnParam.leftMargin=fbLikeLeftMargin;
		shareBtnParam.bottomMargin=fbLikeBottomMargin;
		((Button)activity.findViewById(R.id.shareBtn)).setLayoutParams(shareBtnParam);
		
		// layout LanguageswitchBtn and HelpBtn
		
		int widhtHelpBtn= (widthScreen * 52) /960;
		int heightHelpBtn=widhtHelpBtn;
		RelativeLayout.LayoutParams helpParam= new  RelativeLayout.LayoutParams(widhtHelpBtn, heightHelpBtn);
		// RIGHT_OF starts the help button past the language button's right margin (0.03 of width,
		// 38 px at 1280), which leaves that gap between them. Both buttons need the same
		// RelativeLayout parent for the rule to apply.
		helpParam.addRule(RelativeLayout.RIGHT_OF, R.id.languageSwitchBtn);
		((Button)activity.findViewById(R.id.helpBtn)).setLayoutParams(helpParam);
		
		
		
		int widhtLanguageBtn= (widthScreen * 128) /960;
		int heightLanguageBtn=(heightScreen * 50) /640;
		RelativeLayout.LayoutParams languageBtnParam= new  RelativeLayout.LayoutParams(widhtLanguageBtn, heightLanguageBtn);
		languageBtnParam.addRule(RelativeLayout.CENTER_VERTICAL);
		languageBtnParam.rightMargin=(int) (widthScreen * 0.03f);
		((Button)activity.findViewById(R.id.languageSwitchBtn)).setLayoutParams(languageBtnParam);
		
		
	
		
		
		RelativeLayout.LayoutParams layoutParamsHelpLanguage= new  RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The wrapper holding the language and help buttons is pinned to the bottom right, raised
		// 0.08 of height (57 px at 720) and inset by the same 1% of width used as the Facebook
		// buttons' left margin.
		layoutParamsHelpLanguage.bottomMargin=(int) (heightScreen * 0.08f);
		layoutParamsHelpLanguage.rightMargin= fbLikeLeftMargin;
		layoutParamsHelpLanguage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParamsHelpLanguage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		((RelativeLayout)activity.findViewById(R.id.layouthelpLanguage)).setLayoutParams(layoutParamsHelpLanguage);
	
		
		
		
		//_____finger/normal button
		
		int widhtFingerFirstBtn= (widthScreen * 485) /960;
		// Centred and lifted 0.15 of height above the bottom edge: 646 x 78 px, raised 108 px, at
		// 1280 x 720.
		int heightFingerFirstBtn=(heightScreen * 70) /640;
		RelativeLayout.LayoutParams fingerFirstParam= new  RelativeLayout.LayoutParams(widhtFingerFirstBtn, heightFingerFirstBtn);
		fingerFirstParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		fingerFirstParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		fingerFirstParam.bottomMargin=(int) (heightScreen * 0.15f);
		((Button)activity.findViewById(R.id.fingerFirstBtn)).setLayoutParams(fingerFirstParam);
		
		
		
		int widhtNormalPlay= (widthScreen * 277) /960;
		int heightNormalPlay=(heightScreen * 70) /640;
		RelativeLayout.LayoutParams normalPlayParam= new  RelativeLayout.LayoutParams(widhtNormalPlay, heightNormalPlay);
		// Normal play is anchored above finger first, so moving that button moves this one too;
		// the 21 px bottom margin at 720 keeps them apart.
		normalPlayParam.addRule(RelativeLayout.ABOVE, R.id.fingerFirstBtn);
		normalPlayParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		normalPlayParam.bottomMargin=(int) (heightScreen * 0.03f);
		((Button)activity.findViewById(R.id.normalPlayBtn)).setLayoutParams(normalPlayParam);
	
	}


	
}
