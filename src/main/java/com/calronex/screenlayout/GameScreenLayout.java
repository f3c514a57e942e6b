/*
 * Sizes and positions the game screen's views in pixels, as fixed fractions of the display's width
 * and height, which are read once in the constructor. The constructor stores the activity, takes
 * widthPixels and heightPixels from its display metrics and runs getScreenLayout straight away.
 * That method looks up each view by id, casts it to its expected widget type and replaces its
 * layout params. Relative rules chain the views: the question strip sits above androidLayoutA_B,
 * the timer sits above the strip, and the lifeline buttons line up on both sides of the timer.
 * Because every view is fetched from the activity, the class must be constructed after the content
 * view is set; a missing view makes findViewById return null and the setLayoutParams call fail.
 */
package com.calronex.screenlayout;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbezo.kbc2017.R;
import com.calronex.constant.ConnectionStatus;

public class GameScreenLayout {
	private Activity activity;
	/**
	 * Pixel size of the display when the object is built; every size and margin below is a
	 * fraction of one of these, so the results follow the orientation in effect at that moment.
	 */
	private int widhtScreen,heightScreen;

	public GameScreenLayout(Activity activity) {
		this.activity = activity;
		widhtScreen = activity.getResources().getDisplayMetrics().widthPixels;
		heightScreen = activity.getResources().getDisplayMetrics().heightPixels;

		// Runs only after both dimensions are stored, because every computed size reads them.
		getScreenLayout();
	}

	/**
	 * Each block builds its own LayoutParams object, so no two views share params and editing one
	 * block leaves the rest alone. The int casts truncate every size to whole pixels, e.g. 0.98 x
	 * 1280 = 1254.4 becomes 1254.
	 */
	private void getScreenLayout() {

		// question strip
		int hgtOfQuestion = (int) (heightScreen * 0.2f);
		// On a 1280 x 720 display the strip is 1254 x 144 px (0.98 of width, 0.2 of height).
		int widthOfQues = (int) (widhtScreen * 0.98f);
		RelativeLayout.LayoutParams questionParam = new RelativeLayout.LayoutParams(
				widthOfQues, hgtOfQuestion);
		// RelativeLayout applies rules like ABOVE only against a sibling in the same
		// RelativeLayout, so androidLayoutA_B must share the strip's parent for this anchoring to
		// work.
		questionParam.addRule(RelativeLayout.ABOVE,
				(R.id.androidLayoutA_B));
		questionParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		((TextView) activity.findViewById(R.id.questionStrip))
				.setLayoutParams(questionParam);

		// question fake
		
		RelativeLayout.LayoutParams questionParamFake = new RelativeLayout.LayoutParams(
				widthOfQues, hgtOfQuestion);
		// Same size and rules as the real strip, so the fake strip lands exactly on top of it; it
		// gets a separate params object rather than sharing questionParam.
		questionParamFake.addRule(RelativeLayout.ABOVE,
				(R.id.androidLayoutA_B));
		questionParamFake.addRule(RelativeLayout.CENTER_HORIZONTAL);
		((TextView) activity.findViewById(R.id.questionStripFake))
				.setLayoutParams(questionParamFake);

		
		
		// timer back image
		int timeBox_widht = (int) (widhtScreen * 0.17f);
		// e.g. 1280 x 720 gives 217 x 115 px, since 0.17 x 1280 = 217.6 and 0.16 x 720 = 115.2.
		int timeBox_height = (int) (heightScreen * 0.16f);
		
		
		RelativeLayout.LayoutParams timerParam = new RelativeLayout.LayoutParams(
				timeBox_widht, timeBox_height);
		
		
		// The timer stacks directly above the question strip and is horizontally centred, which
		// makes it the anchor for all five lifeline buttons.
		timerParam.addRule(RelativeLayout.ABOVE, (R.id.questionStrip));
		timerParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		((RelativeLayout) activity.findViewById(R.id.timer))
				.setLayoutParams(timerParam);

		// timer text view

		RelativeLayout.LayoutParams timeViewParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 0.04 of height, 28 px at 720, pushes the counter down inside its parent; its size comes
		// from its own content.
		timeViewParam.topMargin = (int) (heightScreen * 0.04f);
		timeViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		((TextView) activity.findViewById(R.id.timerCounter))
				.setLayoutParams(timeViewParam);

		// lifeLine buttons
		int lifeLine_width = (int) (widhtScreen * 0.09f);

		// Lifeline buttons are square and sized from the width only, so at 1280 x 720 each is 115
		// x 115 px, while the margins are 19 px sideways and 8 px at the bottom.
		RelativeLayout.LayoutParams flipParam = new RelativeLayout.LayoutParams(
				lifeLine_width, lifeLine_width);
		// Three buttons chain leftwards from the timer: flip sits left of the timer, doubleTip
		// left of flip and fifty left of doubleTip. Removing or renaming one id breaks the chain
		// for every button after it.
		flipParam.addRule(RelativeLayout.LEFT_OF, R.id.timer);
		flipParam.rightMargin = (int) (widhtScreen * 0.015f);
		flipParam.bottomMargin = (int) (heightScreen * 0.012f);
		flipParam.addRule(RelativeLayout.ABOVE, (R.id.questionStrip));
		((Button) activity.findViewById(R.id.flipBtn))
				.setLayoutParams(flipParam);

		RelativeLayout.LayoutParams doubleTipParam = new RelativeLayout.LayoutParams(
				lifeLine_width, lifeLine_width);
		// Anchored to flipBtn rather than the timer, so the position depends on flip's params
		// above.
		doubleTipParam.addRule(RelativeLayout.LEFT_OF, R.id.flipBtn);
		doubleTipParam.rightMargin = (int) (widhtScreen * 0.015f);
		doubleTipParam.bottomMargin = (int) (heightScreen * 0.012f);
		doubleTipParam.addRule(RelativeLayout.ABOVE, (R.id.questionStrip));
		((Button) activity.findViewById(R.id.doubleTipBtn))
				.setLayoutParams(doubleTipParam);

		RelativeLayout.LayoutParams fiftyParam = new RelativeLayout.LayoutParams(
				lifeLine_width, lifeLine_width);
		fiftyParam.addRule(RelativeLayout.LEFT_OF, R.id.doubleTipBtn);
		fiftyParam.rightMargin = (int) (widhtScreen * 0.015f);
		fiftyParam.bottomMargin = (int) (heightScreen * 0.012f);
		fiftyParam.addRule(RelativeLayout.ABOVE, (R.id.questionStrip));
		((Button) activity.findViewById(R.id.fiftyBtn))
				.setLayoutParams(fiftyParam);

		RelativeLayout.LayoutParams audienceParam = new RelativeLayout.LayoutParams(
				lifeLine_width, lifeLine_width);
		// Two buttons chain rightwards: audience right of the timer and phone right of audience.
		// They use leftMargin where the left-hand group uses rightMargin, so every gap faces the
		// timer.
		audienceParam.addRule(RelativeLayout.RIGHT_OF, R.id.timer);
		audienceParam.leftMargin = (int) (widhtScreen * 0.015f);
		audienceParam.bottomMargin = (int) (heightScreen * 0.012f);
		audienceParam.addRule(RelativeLayout.ABOVE, (R.id.questionStrip));
		((Button) activity.findViewById(R.id.audienceBtn))
				.setLayoutParams(audienceParam);

		RelativeLayout.LayoutParams phoneParam = new RelativeLayout.LayoutParams(
				lifeLine_width, lifeLine_width);
		phoneParam.addRule(RelativeLayout.RIGHT_OF, R.id.audienceBtn);
		phoneParam.leftMargin = (int) (widhtScreen * 0.015f);
		phoneParam.bottomMargin = (int) (heightScreen * 0.012f);
		phoneParam.addRule(RelativeLayout.ABOVE, (R.id.questionStrip));
		((Button) activity.findViewById(R.id.phoneBtn))
				.setLayoutParams(phoneParam);

		// options layout
		int heightOption = (int) (heightScreen * 0.12f);

		// Width 0 with weight 1.0 lets a horizontal LinearLayout size each option from its weight,
		// so the equally weighted options split the spare width evenly. At 720 px each option is
		// 86 px high with an 8 px top margin.
		LinearLayout.LayoutParams optionsParamA = new LinearLayout.LayoutParams(
				0, heightOption, 1.0f);
		optionsParamA.topMargin = (int) (heightScreen * 0.012f);
		((RelativeLayout) activity.findViewById(R.id.optionLayoutA))
				.setLayoutParams(optionsParamA);

		LinearLayout.LayoutParams optionsParamB = new LinearLayout.LayoutParams(
				0, heightOption, 1.0f);
		optionsParamB.topMargin = (int) (heightScreen * 0.012f);
		((RelativeLayout) activity.findViewById(R.id.optionLayoutB))
				.setLayoutParams(optionsParamB);

		LinearLayout.LayoutParams optionsParamC = new LinearLayout.LayoutParams(
				0, heightOption, 1.0f);
		optionsParamC.topMargin = (int) (heightScreen * 0.012f);
		((RelativeLayout) activity.findViewById(R.id.optionLayoutC))
				.setLayoutParams(optionsParamC);

		LinearLayout.LayoutParams optionsParamD = new LinearLayout.LayoutParams(
				0, heightOption, 1.0f);
		optionsParamD.topMargin = (int) (heightScreen * 0.012f);
		((RelativeLayout) activity.findViewById(R.id.optionLayoutD))
				.setLayoutParams(optionsParamD);

		// close button prize
		int widhtCloseBtn = (int) (widhtScreen * 0.030f);
		// A thin, tall button, 38 x 90 px at 1280 x 720; the prize panel is anchored to its right
		// edge.
		int heightCloseBtn = (int) (heightScreen * 0.125f);
		RelativeLayout.LayoutParams closebtnParam = new RelativeLayout.LayoutParams(
				widhtCloseBtn, heightCloseBtn);
		closebtnParam.topMargin = (int) (heightScreen * 0.015f);
		((Button) activity.findViewById(R.id.closePrizePannelBtn))
				.setLayoutParams(closebtnParam);

		// kbc image

		int iconHeight;
		// The logo gets less room while the connection check reports online and more while
		// offline: at 720 px of height that is 50 px against 115 px.
		ConnectionStatus cs = new ConnectionStatus(activity);
		if (cs.isOnline()) {
			iconHeight = (int) (heightScreen * 0.07f);
		} else {
			iconHeight = (int) (heightScreen * 0.16f);
		}

		// Square, using the height-based value for both sides, then centred with an equal 12 px
		// margin above and below at 720 px.
		RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(
				iconHeight, iconHeight);
		iconParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iconParam.topMargin = (int) (heightScreen * 0.018);
		iconParam.bottomMargin = (int) (heightScreen * 0.018);
		((ImageView) activity.findViewById(R.id.kbcIcon2))
				.setLayoutParams(iconParam);

		// prize pannel 

		int widhtPanel = (int) (widhtScreen * 0.228);
		// 0.228 of width (291 px at 1280) and the full height of its parent, placed right of the
		// close button so the two sit side by side.
		RelativeLayout.LayoutParams prizePanelParam = new RelativeLayout.LayoutParams(
				widhtPanel, RelativeLayout.LayoutParams.MATCH_PARENT);
		prizePanelParam.addRule(RelativeLayout.RIGHT_OF, R.id.closePrizePannelBtn);
		((RelativeLayout) activity.findViewById(R.id.prizePannel))
				.setLayoutParams(prizePanelParam);

		// ask Frnd layout

		int widhtAsk = (int) (widhtScreen * 0.51f);
		// The ask-friend box is 652 x 158 px at 1280 x 720, inset 38 px from the left and 21 px
		// from the top.
		int heightAsk = (int) (heightScreen * 0.22f);
		RelativeLayout.LayoutParams askFrndParam = new RelativeLayout.LayoutParams(
				widhtAsk, heightAsk);
		askFrndParam.leftMargin = (int) (widhtScreen * 0.03f);
		askFrndParam.topMargin = (int) (heightScreen * 0.03f);
		((RelativeLayout) activity.findViewById(R.id.ask_frndLayout))
				.setLayoutParams(askFrndParam);

		// phone,wave,friend view

		int fonWidht = (int) (widhtScreen * 0.066f);
		// The phone, wave and friend images all share this size, 84 x 100 px at 1280 x 720.
		int fonHeight = (int) (heightScreen * 0.14f);
		RelativeLayout.LayoutParams fonParam = new RelativeLayout.LayoutParams(
				fonWidht, fonHeight);
		fonParam.leftMargin = (int) (widhtScreen * 0.02f);
		fonParam.addRule(RelativeLayout.CENTER_VERTICAL);
		((ImageView) activity.findViewById(R.id.fonImageView))
				.setLayoutParams(fonParam);

		RelativeLayout.LayoutParams frndParam = new RelativeLayout.LayoutParams(
				fonWidht, fonHeight);
		frndParam.addRule(RelativeLayout.CENTER_VERTICAL);
		frndParam.rightMargin = (int) (widhtScreen * 0.02f);
		// The friend picture is pinned to the right edge while the phone image is pinned left, so
		// the two sit at opposite ends of the box, each with a 25 px inset at 1280.
		frndParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		((ImageView) activity.findViewById(R.id.frndPic))
				.setLayoutParams(frndParam);

		RelativeLayout.LayoutParams waveParam = new RelativeLayout.LayoutParams(
				fonWidht, fonHeight);
		// The wave image follows the phone image with no margin, so it touches the phone's right
		// edge.
		waveParam.addRule(RelativeLayout.RIGHT_OF, R.id.fonImageView);
		waveParam.addRule(RelativeLayout.CENTER_VERTICAL);
		((ImageView) activity.findViewById(R.id.waveImageView))
				.setLayoutParams(waveParam);

		// ask friend text

		RelativeLayout.LayoutParams askTextViewParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		askTextViewParam.rightMargin = (int) (widhtScreen * 0.03f);
		// This text also aligns to the parent's right edge, like frndPic; if both share a parent
		// they overlap unless something else separates them.
		askTextViewParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		askTextViewParam.addRule(RelativeLayout.CENTER_VERTICAL);
		((TextView) activity.findViewById(R.id.askFrndTextView))
				.setLayoutParams(askTextViewParam);

		int ruppeWidht = (int) (widhtScreen * 0.036f);
		// 46 x 51 px at 1280 x 720; the wrong-answer dialog reuses these two values for its own
		// icon.
		int ruppeHeight = (int) (heightScreen * 0.072f);
		RelativeLayout.LayoutParams ruppeParam = new RelativeLayout.LayoutParams(
				ruppeWidht, ruppeHeight);
		ruppeParam.addRule(RelativeLayout.CENTER_VERTICAL);
		((ImageView) activity.findViewById(R.id.ruppeIcon))
				.setLayoutParams(ruppeParam);
		
		
		
		

		
		//item dialog
		int itemDialogheight = (int) (heightScreen * 0.67f);
		// The dialog body is 460 x 482 px at 1280 x 720. The wrong-answer dialog further down
		// reuses both values, so the two dialogs stay the same size.
		int widhtRightDialog = (int) (widhtScreen * 0.36f);

		RelativeLayout.LayoutParams itemParam = new RelativeLayout.LayoutParams(
				widhtRightDialog, itemDialogheight);
		((RelativeLayout) activity.findViewById(R.id.itemDialog))
				.setLayoutParams(itemParam);
		
		
		int heightBottomLayout= (int) (heightScreen * 0.15f);
		RelativeLayout.LayoutParams bottomLayoutParam = new RelativeLayout.LayoutParams(
				widhtRightDialog, heightBottomLayout);
		// The option row has the same width as the dialog body and is stacked directly below it,
		// 108 px high at 720.
		bottomLayoutParam.addRule(RelativeLayout.BELOW, R.id.itemDialog);
		((LinearLayout) activity.findViewById(R.id.dialogOptionLayout))
		.setLayoutParams(bottomLayoutParam);
		
		//quit dialog
		
		int widhtQuitLayout= (int) (widhtScreen * 0.44f);
		// The quit title is 563 x 115 px at 1280 x 720; its option row below reuses the width so
		// the two line up.
		int heightQuitLayout= (int) (heightScreen * 0.16f);
		RelativeLayout.LayoutParams quitParam = new RelativeLayout.LayoutParams(
				widhtQuitLayout, heightQuitLayout);
		((RelativeLayout) activity.findViewById(R.id.quitTitleLayout))
		.setLayoutParams(quitParam);
		
		int heightOptnQuit= (int) (heightScreen * 0.12f);
		RelativeLayout.LayoutParams quitOptnParam = new RelativeLayout.LayoutParams(
				widhtQuitLayout, heightOptnQuit);
		// The quit option row sits under the title and is 86 px high at 720.
		quitOptnParam.addRule(RelativeLayout.BELOW, R.id.quitTitleLayout);
		((LinearLayout) activity.findViewById(R.id.quitOptionLayout))
		.setLayoutParams(quitOptnParam);
		
		//wrong dialog
		RelativeLayout.LayoutParams ruppeParamWrong = new RelativeLayout.LayoutParams(
				ruppeWidht, ruppeHeight);
		// Mirrors the result dialog's icon, body and option row with the same sizes and rules, but
		// applies them to the wrongruppeIcon, wrongitemDialog and wrongdialogOptionLayout views.
		ruppeParamWrong.addRule(RelativeLayout.CENTER_VERTICAL);
		((ImageView) activity.findViewById(R.id.wrongruppeIcon))
				.setLayoutParams(ruppeParamWrong);
		
		
		RelativeLayout.LayoutParams itemParamWrong = new RelativeLayout.LayoutParams(
				widhtRightDialog, itemDialogheight);
		((RelativeLayout) activity.findViewById(R.id.wrongitemDialog))
				.setLayoutParams(itemParamWrong);
		
		RelativeLayout.LayoutParams bottomLayoutParamWrong = new RelativeLayout.LayoutParams(
				widhtRightDialog, heightBottomLayout);
		bottomLayoutParamWrong.addRule(RelativeLayout.BELOW, R.id.wrongitemDialog);
		((LinearLayout) activity.findViewById(R.id.wrongdialogOptionLayout))
		.setLayoutParams(bottomLayoutParamWrong);
		
		//poll results bar
		
		
		int barWidth= (int) (widhtScreen * 0.06f);
		// Each poll bar is 76 x 288 px at 1280 x 720. Only bars 2 to 4 get a 12 px left margin, so
		// the first bar starts flush and the gaps fall only between bars.
		int barHeight= (int) (heightScreen * 0.4f);
		LinearLayout.LayoutParams barParam1 = new LinearLayout.LayoutParams(
				barWidth,barHeight);
		((ImageView) activity.findViewById(R.id.bar1))
				.setLayoutParams(barParam1);
		
		
		
		LinearLayout.LayoutParams barParam2 = new LinearLayout.LayoutParams(
				barWidth,barHeight);
		barParam2.leftMargin=(int) (widhtScreen * 0.01f);
		((ImageView) activity.findViewById(R.id.bar2))
				.setLayoutParams(barParam2);
		
		
		LinearLayout.LayoutParams barParam3 = new LinearLayout.LayoutParams(
				barWidth,barHeight);
		barParam3.leftMargin=(int) (widhtScreen * 0.01f);
		((ImageView) activity.findViewById(R.id.bar3))
				.setLayoutParams(barParam3);
		
		LinearLayout.LayoutParams barParam4 = new LinearLayout.LayoutParams(
				barWidth,barHeight);
		barParam4.leftMargin=(int) (widhtScreen * 0.01f);
		((ImageView) activity.findViewById(R.id.bar4))
				.setLayoutParams(barParam4);
	

		LinearLayout.LayoutParams 
		barParam1Text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each label gets a 57 px left margin at 1280 (0.045 of width) and wraps its own text.
		barParam1Text.leftMargin=(int) (widhtScreen * 0.045);
		((TextView) activity.findViewById(R.id.bar1text))
		.setLayoutParams(barParam1Text);
		
		LinearLayout.LayoutParams 
		barParam2Text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		barParam2Text.leftMargin=(int) (widhtScreen * 0.045);
		((TextView) activity.findViewById(R.id.bar2text))
		.setLayoutParams(barParam2Text);
		
		LinearLayout.LayoutParams 
		barParam3Text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		barParam3Text.leftMargin=(int) (widhtScreen * 0.045);
		((TextView) activity.findViewById(R.id.bar3text))
		.setLayoutParams(barParam3Text);
		
		LinearLayout.LayoutParams 
		barParam4Text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		barParam4Text.leftMargin=(int) (widhtScreen * 0.045);
		((TextView) activity.findViewById(R.id.bar4text))
		.setLayoutParams(barParam4Text);
		
		
		
		
		
		

	}
	
}
