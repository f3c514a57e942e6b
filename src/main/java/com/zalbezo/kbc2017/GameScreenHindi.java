/*
 * Runs one quiz game of up to fifteen questions on a prize ladder. Each question comes from the
 * game handler as a split array holding the question, four options and the answer letter, and a
 * right answer moves the marker up the fifteen-row prize panel built in findViews. A one-second
 * Timer counts down 60 seconds per question; myTimer, the focus callback and the answer and
 * lifeline handlers start and stop it, and isClockStopped records whether it should run. Five
 * lifelines share flags that block some pairings on the same question, and the slower ones chain
 * their steps through delayed Handler posts. The question index is saved in shared preferences, so
 * the next game goes on from the next question.
 */
package com.zalbezo.kbc2017;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.apptracker.android.track.AppTracker;
import com.easyandroidanimations.library.FlipHorizontalToAnimation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calronex.constant.ConnectionStatus;
import com.calronex.refferanceWapper.RefferanceWapper;
import com.calronex.screenlayout.GameScreenLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameScreenHindi extends Activity implements View.OnClickListener 
{
	/* @variable quesCounter is the index of the current question
	 */


	private TextView winningAmtView,wrongwinningAmtView,timerCounter,doubleTipCountView,wrongAnsTitleView,askFrndTextView
	,questionStrip,questionStripFake;
	private AdView adView;
	private RelativeLayout doubleTipLayout,quitPopUp,wrongAnswerDialog,pollingLayout,ask_frndLayout;
	private RelativeLayout rightAnswerDialog;
	private LinearLayout prizeLayout;
	private Timer timer;
	/**
	 * Current question from the game handler: index 0 is the question text, 1 to 4 are options A
	 * to D, and 5 is the right answer letter, always read through trim().
	 */
	private String[] quesArr;
	/**
	 * time is the seconds left on the current question; it is reset to 60 for each new question
	 * and counted down by the Timer task, and sec is time modulo 60 for display.
	 */
	private int sec,time=60;
	private int widhtScreen,heightScreen,quesCounter;
	/**
	 * Rows of the prize ladder, one per entry of prizeAmountArr, so index 0 is the top prize and
	 * index 14 the first.
	 */
	private LinearLayout[] linearLayout=new LinearLayout[15];
	private RelativeLayout prizePannel,prizeMain;
	private ImageView[] imageView=new ImageView[15];
	private TextView[] answerViews = new TextView[4];
	String rupee="\u20B9";
	/**
	 * Ordered from the top prize down, so the first right answer wins index 14 and the fifteenth
	 * wins index 0; settingWinningAmt relies on the single space after the rupee sign.
	 */
	String[] prizeAmountArr={rupee+" 7,00,00,000",rupee+" 5,00,00,000",rupee+" 3,00,00,000",rupee+" 1,00,00,000",rupee+" 50,00,000",rupee+" 25,00,000",rupee+" 12,50,000",rupee+" 6,40,000",rupee+" 3,20,000",rupee+" 1,60,000",rupee+" 80,000",rupee+" 40,000",rupee+" 20,000",rupee+" 10,000",rupee+" 5,000"};
	/**
	 * Index of the last prize row won: 15 before any right answer, one less after each, so 0 means
	 * all fifteen are won and ends the game.
	 */
	private int rightAnswerCounter=15;
	private RelativeLayout[] checkAnsLayout=new RelativeLayout[4];
	private Button[] lifeLineBtns=new Button[5];
	private Button closePrizePannelBtn;
	/**
	 * isQuesSame and isQuesSame2 (and isDoubleTipEnable) are reset by generateQuestion, but
	 * isFiftyFiftyUsed is not, so the "cannot use with" checks only block a pairing on the
	 * question where fifty-fifty or double tip was used.
	 */
	private boolean isFiftyFiftyUsed,isDoubleTipEnable,isQuesSame,isQuesSame2;
	/**
	 * doubleTipCounter is the number of guesses left under double tip; it is only decremented, and
	 * the double tip button is disabled after its single use. PrizePannelOpenCounter cycles 0, 2,
	 * 0 as the panel opens and closes.
	 */
	private int doubleTipCounter=2,min,PrizePannelOpenCounter=0;
	private RefferanceWapper refferanceWapper;
	private Handler handler;
	/**
	 * Once flip is used its button stays disabled; until then the audience poll and phone steps
	 * disable flip while they run and re-enable it when they finish.
	 */
	private boolean isFilpUsed=false;
	/**
	 * Set where the game stops the clock (an answer, a lifeline that pauses it, time up) and
	 * cleared by myTimer, so regaining window focus restarts only a clock that should run.
	 */
	private boolean isClockStopped;
	private ImageView frndPic,bar1,bar2,bar3,bar4,waveImageView;
	/**
	 * Audience poll percentages from generateRandomNumber; firstNumber always goes to the bar of
	 * the right answer.
	 */
	private int firstNumber,secondNumber,thirdNumber,fourthNumber;
	private static final String LOCATION_CODE = "inapp";
	/**
	 * Shared-preferences key holding the index of the next question to show.
	 */
	private final String QUES_COUNTER_HINDI="quescounter_hindi";
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_screen_hindi);


		// A null bundle means a fresh start rather than a recreation, so the ad session is started
		// only once per launch.
		if(savedInstanceState==null)
		{
			AppTracker.startSession(getApplication(), getString(R.string.leadbolt_ad_id));
		}

		AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE);



		// Built before the views are read, because the prize panel open animation uses the layout
		// width this gives the panel.
		new GameScreenLayout(this);
		widhtScreen=getResources().getDisplayMetrics().widthPixels;
		heightScreen=getResources().getDisplayMetrics().heightPixels;
		handler=new Handler();
		// findViews must run before generateQuestion, since it binds the views and loads
		// quesCounter from preferences. The clock is not started here; it starts when the window
		// first gains focus.
		findViews();
		generateQuestion(quesCounter);

	}
	private void findViews()
	{
		adView=(AdView)findViewById(R.id.ad_viewGameHindi);
		ConnectionStatus connectionStatus=new ConnectionStatus(this);
		if(connectionStatus.isOnline())
		{
			loadAds();
		}
		else
		{
			adView.setVisibility(View.GONE);
		}
		refferanceWapper=RefferanceWapper.getRefferanceWapper(this);
		// Resumes from the stored index. Above 434 it wraps to 0 and the wrap is saved at once, so
		// the next launch also starts from 0.
		quesCounter=refferanceWapper.getSharedPreferences().getInt(QUES_COUNTER_HINDI,0);
		if(quesCounter>434)
		{
			quesCounter=0;
			refferanceWapper.getSharedPreferences().edit().putInt(QUES_COUNTER_HINDI, quesCounter).commit();
		}

		prizeLayout=(LinearLayout)findViewById(R.id.prizeLayout);
		// Sizes come from fractions of the screen: on a 1080 x 1920 screen the point icon is 10 px
		// square and each row 226 x 101 px.
		int widthSmallIcon=(int)(widhtScreen*0.01);
		// params and paramsImage are single objects shared by all fifteen rows; every row sets the
		// same margins and gravity on them, so the sharing gives the same result as separate
		// objects.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams paramsImage=new LinearLayout.LayoutParams(widthSmallIcon,widthSmallIcon);
		int widhtParam=(int)(widhtScreen*0.21f);
		int heightParam=(int)(heightScreen*0.053f);
		LinearLayout.LayoutParams paramsLinear=new LinearLayout.LayoutParams(widhtParam,heightParam);
		for(int i=0;i<15;i++)
		{
			linearLayout[i]=new LinearLayout(this);
			linearLayout[i].setOrientation(LinearLayout.HORIZONTAL);
			linearLayout[i].setLayoutParams(paramsLinear);
			linearLayout[i].setBackgroundResource(R.drawable.up_answer);

			imageView[i]=new ImageView(this);
			imageView[i].setBackgroundResource(R.drawable.up_answer_point);
			paramsImage.leftMargin=5;
			paramsImage.gravity=Gravity.CENTER_VERTICAL;
			imageView[i].setLayoutParams(paramsImage);

			linearLayout[i].addView(imageView[i]);

			TextView textView=new TextView(this);
			textView.setText(prizeAmountArr[i]);
			textView.setTextSize(refferanceWapper.getScreenSizeClass().textsize);
			params.leftMargin=5;
			params.gravity=Gravity.CENTER_VERTICAL;
			// Rows 0, 7 and 11 are shown in green; they are the same indexes checkUserAnswer
			// treats as milestones.
			if(i==0 || i==7 || i==11)
				textView.setTextColor(Color.GREEN);
			else
				textView.setTextColor(Color.WHITE);

			textView.setLayoutParams(params);

			linearLayout[i].addView(textView);
			prizeLayout.addView(linearLayout[i]);

		}
		questionStrip=(TextView)findViewById(R.id.questionStrip);
		questionStripFake=(TextView) findViewById(R.id.questionStripFake);
		prizePannel=(RelativeLayout) findViewById(R.id.prizePannel);
		// The panel starts hidden; openPrizePannelAnim makes it visible when the first slide
		// begins.
		prizePannel.setVisibility(View.GONE);
		prizeMain=(RelativeLayout) findViewById(R.id.prizeMain);
		prizeMain.bringToFront();

		answerViews[0]=(TextView)findViewById(R.id.optionAans);
		answerViews[1]=(TextView) findViewById(R.id.optionBans);
		answerViews[2] = (TextView) findViewById(R.id.optionCans);
		answerViews[3] = (TextView) findViewById(R.id.optionDans);

		checkAnsLayout[0]=(RelativeLayout) findViewById(R.id.optionLayoutA);
		checkAnsLayout[1]=(RelativeLayout) findViewById(R.id.optionLayoutB);
		checkAnsLayout[2]=(RelativeLayout) findViewById(R.id.optionLayoutC);
		checkAnsLayout[3]=(RelativeLayout) findViewById(R.id.optionLayoutD);

		for(int i=0;i<checkAnsLayout.length;i++)
			checkAnsLayout[i].setOnClickListener(this);

		rightAnswerDialog=(RelativeLayout) findViewById(R.id.rightAnswerDialog);
		quitPopUp=(RelativeLayout) findViewById(R.id.quitPopUp);
		wrongAnswerDialog=(RelativeLayout) findViewById(R.id.wrongAnswerDialog);
		doubleTipLayout=(RelativeLayout) findViewById(R.id.doubleTipLayout);

		findViewById(R.id.quitBtnRightDialog).setOnClickListener(this);
		findViewById(R.id.nextQuesBtnRightDialog).setOnClickListener(this);
		findViewById(R.id.wrongHomeBtn).setOnClickListener(this);

		lifeLineBtns[0]=(Button) findViewById(R.id.fiftyBtn);
		lifeLineBtns[1]=(Button) findViewById(R.id.doubleTipBtn);
		lifeLineBtns[2]=(Button) findViewById(R.id.flipBtn);
		lifeLineBtns[3]=(Button) findViewById(R.id.audienceBtn);
		lifeLineBtns[4]=(Button) findViewById(R.id.phoneBtn);
		for(int i=0;i<lifeLineBtns.length;i++)
			lifeLineBtns[i].setOnClickListener(this);

		findViewById(R.id.quitNoBtn).setOnClickListener(this);
		findViewById(R.id.quitYesBtn).setOnClickListener(this);


		winningAmtView=(TextView)findViewById(R.id.winningAmtView);
		wrongwinningAmtView=(TextView)findViewById(R.id.wrongwinningAmtView);
		wrongAnsTitleView=(TextView)findViewById(R.id.wrongAnsTitleView);
		timerCounter=(TextView)findViewById(R.id.timerCounter);
		doubleTipCountView=(TextView)findViewById(R.id.doubleTipCountView);

		ask_frndLayout=(RelativeLayout) findViewById(R.id.ask_frndLayout);
		askFrndTextView=(TextView) findViewById(R.id.askFrndTextView);
		frndPic=(ImageView) findViewById(R.id.frndPic);
		waveImageView=(ImageView) findViewById(R.id.waveImageView);
		pollingLayout=(RelativeLayout) findViewById(R.id.pollingLayout);
		bar1=(ImageView) findViewById(R.id.bar1);
		bar2=(ImageView) findViewById(R.id.bar2);
		bar3=(ImageView) findViewById(R.id.bar3);
		bar4=(ImageView) findViewById(R.id.bar4);

		closePrizePannelBtn=(Button) findViewById(R.id.closePrizePannelBtn);
		closePrizePannelBtn.setOnClickListener(this);

	}
	private void loadAds()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	private void generateQuestion(int val)
	{


		// The game handler fills its split array for index val; getSplitArray is then read
		// straight away, so the two calls must stay in this order.
		refferanceWapper.getGamehandler().setSplitArray(val,this);
		quesArr=refferanceWapper.getGamehandler().getSplitArray();
		questionStrip.setText(quesArr[0]);
		questionStripFake.setText(quesArr[0]);
		answerViews[0].setText(quesArr[1]);
		answerViews[1].setText(quesArr[2]);
		answerViews[2].setText(quesArr[3]);
		answerViews[3].setText(quesArr[4]);
		// Also makes all four options visible again, which undoes any options hidden by
		// fifty-fifty on the last question.
		makeAnswerLayoutClickable();
		for(int i=0;i<checkAnsLayout.length;i++)
			checkAnsLayout[i].setBackgroundResource(R.drawable.answer_strip);

		timerCounter.setTextColor(Color.parseColor("#ffe7de01"));
		isDoubleTipEnable=false;
		isQuesSame=false;
		isQuesSame2=false;
		timerCounter.setText("60");
		refferanceWapper.getSoundManager().playSound(9);
		// Saves the index after this one, so leaving now and playing again starts with a question
		// not yet seen.
		refferanceWapper.getSharedPreferences().edit().putInt(QUES_COUNTER_HINDI, quesCounter+1).commit();
	}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.quitBtnRightDialog:
			// The quit confirmation replaces the right-answer dialog; choosing No there goes on to
			// the next question just like Next.
			rightAnswerDialog.setVisibility(View.GONE);
			quitPopUp.setVisibility(View.VISIBLE);
			break;
		case R.id.nextQuesBtnRightDialog:
			// Advance, load and restart the clock in this order: myTimer cancels the stopped Timer
			// and starts a new one with time back at 60.
			quesCounter++;
			generateQuestion(quesCounter);
			time=60;
			myTimer();
			rightAnswerDialog.setVisibility(View.GONE);
			break;
		case R.id.quitNoBtn:
			quesCounter++;
			generateQuestion(quesCounter);
			time=60;
			myTimer();
			quitPopUp.setVisibility(View.GONE);
			break;
		case R.id.quitYesBtn:
			quitPopUp.setVisibility(View.GONE);
			finish();
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			break;
		case R.id.wrongHomeBtn:
			finish();
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			break;
		case R.id.closePrizePannelBtn:
			// The highlighted row is rightAnswerCounter-1, the prize for the question being
			// played. At the start that is index 14; after the fifteenth right answer there is none.
			if(rightAnswerCounter>0)
			{
				linearLayout[rightAnswerCounter-1].setBackgroundResource(R.drawable.current_answer);
				imageView[rightAnswerCounter-1].setBackgroundResource(R.drawable.current_answer_point);
			}
			// Opening moves the counter from 0 to 1 and at once to 2; the next press takes it to
			// 3, closes the panel and resets it to 0, so presses alternate between open and close.
			PrizePannelOpenCounter++;
			if(PrizePannelOpenCounter==1)
			{
				PrizePannelOpenCounter++;
				// The panel is GONE before the first open and has no measured width yet, so the
				// open slides by the width that GameScreenLayout gave it.
				openPrizePannelAnim(prizePannel.getLayoutParams().width, 0,true);
				break;
			}
			if(PrizePannelOpenCounter==3)
			{
				PrizePannelOpenCounter=0;
				openPrizePannelAnim(0, prizePannel.getWidth(), false);
			}

			break;
		case R.id.optionLayoutA:
			checkUserAnswer("A",checkAnsLayout[0]);
			break;
		case R.id.optionLayoutB:
			checkUserAnswer("B",checkAnsLayout[1]);
			break;
		case R.id.optionLayoutC:
			checkUserAnswer("C",checkAnsLayout[2]);
			break;
		case R.id.optionLayoutD:
			checkUserAnswer("D",checkAnsLayout[3]);
			break;
		case R.id.fiftyBtn:
			// Fifty-fifty is refused only while double tip is active on this same question.
			if(isQuesSame2 && isDoubleTipEnable)
			{
				Toast	toast = Toast.makeText(getApplicationContext(),"You Cannot Use Fifty Fifty  with Double Tip", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
				toast.show();
			}
			else
			{
				isFiftyFiftyUsed=true;
				// isQuesSame marks fifty-fifty as used on this question, which the double tip,
				// audience and phone checks read.
				isQuesSame=true;
				refferanceWapper.getSoundManager().playSound(4);
				fiftyfiftyTask();
				lifeLineBtns[0].setBackgroundResource(R.drawable.fifty_fifty_used);
				lifeLineBtns[0].setClickable(false);
				lifeLineBtns[0].setEnabled(false);
			}
			break;
		case R.id.doubleTipBtn:
			if(isQuesSame && isFiftyFiftyUsed)
			{
				Toast	toast = Toast.makeText(getApplicationContext(),"You Cannot Use Double Tip with Fifty Fifty", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
				toast.show();
			}
			else
			{
				// Double tip leaves the clock running; checkUserAnswer reads isDoubleTipEnable and
				// doubleTipCounter to allow a second guess.
				isDoubleTipEnable=true;
				isQuesSame2=true;
				doubleTipLayout.setVisibility(View.VISIBLE);
				refferanceWapper.getSoundManager().playSound(3);
				lifeLineBtns[1].setBackgroundResource(R.drawable.double_tip_used);
				lifeLineBtns[1].setClickable(false);
				lifeLineBtns[1].setEnabled(false);
			}
			break;
		case R.id.flipBtn:
			isFilpUsed=true;
			doubleTipLayout.setVisibility(View.GONE);
			refferanceWapper.getSoundManager().playSound(5);
			lifeLineBtns[2].setBackgroundResource(R.drawable.flip_used);
			lifeLineBtns[2].setClickable(false);
			lifeLineBtns[2].setEnabled(false);
			// Flip swaps in the next question without a new Timer: the running Timer reads time on
			// its next tick, so setting it to 60 restarts the count.
			quesCounter++;
			time=60;
			FlipHorizontalToAnimation flipAnim;
			flipAnim = new FlipHorizontalToAnimation(questionStrip);
			// The flip animates from questionStrip to questionStripFake; generateQuestion then
			// writes the new question into both strips.
			flipAnim.setFlipToView(questionStripFake)
			.setInterpolator(new LinearInterpolator()).animate();
			generateQuestion(quesCounter);
			generateQuestion(quesCounter);
			makeAnswerLayoutClickable();
			break;
		case R.id.audienceBtn:
			if(isQuesSame && isFiftyFiftyUsed)
			{
				Toast	toast = Toast.makeText(getApplicationContext(),"You Cannot Use Audience Poll with Fifty Fifty", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if(isQuesSame2 && isDoubleTipEnable)
			{
				Toast	toast = Toast.makeText(getApplicationContext(),"You Cannot Use Fifty Fifty  with Double Tip", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
				toast.show();
			}
			else
			{
				// Answers and the flip button stay disabled while the poll runs, so nothing can
				// change the question before the bars settle.
				makeAnswerLayoutNonClick();
				if(!isFilpUsed)
				{
					lifeLineBtns[2].setClickable(false);
					lifeLineBtns[2].setEnabled(false);
				}
				refferanceWapper.getSoundManager().playSound(0);
				generateRandomNumber();
				lifeLineBtns[3].setBackgroundResource(R.drawable.audience_used);
				lifeLineBtns[3].setClickable(false);
				lifeLineBtns[3].setEnabled(false);
				pollingLayout.setVisibility(View.VISIBLE);
				// Each bar starts its own bouncing animation, which restarts itself on end until
				// the bar is given a new animation.
				translateAnimation(bar1, 300, 700,1);
				translateAnimation(bar2, 150, 500,2);
				translateAnimation(bar3, 50, 100,3);
				translateAnimation(bar4, 250, 700,4);
				// The clock is stopped for the poll; the delayed task below restarts it with
				// myTimer after 3 seconds.
				timer.cancel();
				timer.purge();
				isClockStopped=true;
				Runnable r=new Runnable(){

					@Override
					public void run() 
					{

						myTimer();
						// Each call starts a fresh animation on the bar, replacing its looping
						// one, and cancels it; translateAfterVoting then moves the bars to their
						// final levels.
						translateAnimation(bar1, 300, 700,1).cancel();
						translateAnimation(bar2, 150, 500,2).cancel();
						translateAnimation(bar3, 50, 100,3).cancel();
						translateAnimation(bar4, 250, 700,4).cancel();

						settingBarLevelToAudiencePoll();
					}
				};
				handler.postDelayed(r, 3000);

			}
			break;
		case R.id.phoneBtn:
			if(isQuesSame && isFiftyFiftyUsed)
			{
				Toast	toast = Toast.makeText(getApplicationContext(),"You Cannot Use Phone a Friend  with Fifty Fifty", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
				toast.show();
			}
			else if(isQuesSame2 && isDoubleTipEnable)
			{
				Toast	toast = Toast.makeText(getApplicationContext(),"You Cannot Use Fifty Fifty  with Double Tip", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
				toast.show();
			}
			else
			{
				// The phone sequence runs on two delayed posts: after 5 seconds the wave stops and
				// the friend's answer shows, and 2.5 seconds later the panel closes and the clock
				// and answers come back.
				makeAnswerLayoutNonClick();
				if(!isFilpUsed)
				{
					lifeLineBtns[2].setClickable(false);
					lifeLineBtns[2].setEnabled(false);
				}
				refferanceWapper.getSoundManager().playSound(14);
				timer.cancel();
				timer.purge();
				isClockStopped=true;
				lifeLineBtns[4].setBackgroundResource(R.drawable.fon_friend_used);
				lifeLineBtns[4].setClickable(false);
				lifeLineBtns[4].setEnabled(false);
				ask_frndLayout.setVisibility(View.VISIBLE);
				// The friend's reply is the right answer letter itself, so this lifeline always
				// gives the correct option.
				askFrndTextView.setText(quesArr[5].trim());
				waveTranslateAnimation();
				Runnable r=new Runnable() {

					@Override
					public void run() 
					{
						// waveTranslateAnimation restarts itself on end, so this starts one last
						// run, cancels it and clears the view to stop the loop.
						waveTranslateAnimation().cancel();
						waveImageView.clearAnimation();
						waveImageView.setBackgroundResource(R.drawable.wave);
						frndPic.setVisibility(View.GONE);
						askFrndTextView.setVisibility(View.VISIBLE);
						Runnable r1=new Runnable() {

							@Override
							public void run() {
								ask_frndLayout.setVisibility(View.GONE);
								myTimer();
								makeAnswerLayoutClickable();
								if(!isFilpUsed)
								{
									lifeLineBtns[2].setClickable(true);
									lifeLineBtns[2].setEnabled(true);
								}

							}
						};
						handler.postDelayed(r1, 2500);
					}
				};
				handler.postDelayed(r, 5000);
			}
			break;

		}

	}
	/**
	 * Slides prizeMain by fromX to toX over one second; the panel is shown when the slide starts
	 * and, when closing, hidden again at the end.
	 */
	private void openPrizePannelAnim(int fromX,int toX,final boolean isOpen)
	{
		final TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, 0, 0);
		translateAnimation.setDuration(1000);
		translateAnimation.setFillEnabled(true);
		translateAnimation.setFillAfter(true);
		prizeMain.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				prizePannel.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The animation is cleared at the end, so the view goes back to its layout
				// position and the fill only holds during the slide.
				translateAnimation.cancel();
				prizeMain.clearAnimation();
				if(!isOpen)
				{
					prizePannel.setVisibility(View.GONE);
					closePrizePannelBtn.setBackgroundResource(R.drawable.slide_arrow);
				}
				else
				{
					closePrizePannelBtn.setBackgroundResource(R.drawable.slide_arrow_back);
				}

			}
		});
	}
	/**
	 * Gives firstNumber to the bar of the right answer and shares the other three numbers among
	 * the other bars. For answer C the bars get second, third, first and fourth. A letter other
	 * than A to D moves no bar.
	 */
	private void settingBarLevelToAudiencePoll()
	{
		String answer=quesArr[5].trim();
		if(answer.equalsIgnoreCase("A"))
		{
			translateAfterVoting(bar1, firstNumber);
			translateAfterVoting(bar2, secondNumber);
			translateAfterVoting(bar3, thirdNumber);
			translateAfterVoting(bar4, fourthNumber);

		}
		else if(answer.equalsIgnoreCase("B"))
		{
			translateAfterVoting(bar1, secondNumber);
			translateAfterVoting(bar2, firstNumber);
			translateAfterVoting(bar3, thirdNumber);
			translateAfterVoting(bar4, fourthNumber);
		}
		else if(answer.equalsIgnoreCase("C"))
		{
			translateAfterVoting(bar1, secondNumber);
			translateAfterVoting(bar2, thirdNumber);
			translateAfterVoting(bar3, firstNumber);
			translateAfterVoting(bar4, fourthNumber);
		}
		else if(answer.equalsIgnoreCase("D"))
		{
			translateAfterVoting(bar1, secondNumber);
			translateAfterVoting(bar2, fourthNumber);
			translateAfterVoting(bar3, thirdNumber);
			translateAfterVoting(bar4, firstNumber);
		}

	}

	/**
	 * Draws the poll percentages so that all four add up to 100. The first loop keeps only values
	 * 65 to 69, as (int)(Math.random()*70) never exceeds 69.
	 */
	private void generateRandomNumber()
	{
		do
		{
			firstNumber=(int)(Math.random()*70);
		}while(firstNumber<65  || firstNumber>70);
		System.out.println("first number = "+firstNumber);
		// Draws three values below the remainder until they add up to it exactly. With firstNumber
		// 67 the remainder is 33, and 10, 12 and 11 would pass.
		do
		{
			secondNumber=(int)(Math.random()*(100-firstNumber));
			thirdNumber=(int)(Math.random()*(100-firstNumber));
			fourthNumber=(int)(Math.random()*(100-firstNumber));
		}while(secondNumber+thirdNumber+fourthNumber!=100-firstNumber);
		System.out.println("second number = "+secondNumber);
		System.out.println("third number = "+thirdNumber);
		System.out.println("fourth number = "+fourthNumber);
	}
	/**
	 * Slides the wave image 28% of the screen width and back once, then starts itself again from
	 * onAnimationEnd, so it loops until the phone step stops it.
	 */
	private TranslateAnimation waveTranslateAnimation()
	{
		int toX=(int)(widhtScreen*0.28f);
		TranslateAnimation translateAnimation = new TranslateAnimation(0, toX, 0, 0);
		translateAnimation.setDuration(1500);
		translateAnimation.setRepeatCount(1);
		translateAnimation.setRepeatMode( Animation.REVERSE);
		translateAnimation.setInterpolator(new LinearInterpolator());
		waveImageView.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				waveImageView.setBackgroundResource(R.drawable.wave);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// The image changes on the return half of each cycle and goes back at the start
				// and end.
				waveImageView.setBackgroundResource(R.drawable.wave1);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				waveImageView.setBackgroundResource(R.drawable.wave);
				waveTranslateAnimation();
			}
		});

		return translateAnimation;
	}
	/**
	 * Lists the three wrong letters for the right answer, picks two of them at random and hides
	 * their options, leaving the right answer and one wrong option. If the answer is not A to D
	 * the list stays null and this fails.
	 */
	private void fiftyfiftyTask()
	{
		String answer=quesArr[5].trim();
		String[] ranArr = new String[3];
		if(answer.equalsIgnoreCase("A"))
		{
			ranArr[0]="B";
			ranArr[1]="C";
			ranArr[2]="D";
		}
		else if(answer.equalsIgnoreCase("B"))
		{
			ranArr[0]="A";
			ranArr[1]="C";
			ranArr[2]="D";
		}
		else if(answer.equalsIgnoreCase("C"))
		{
			ranArr[0]="A";
			ranArr[1]="B";
			ranArr[2]="D";
		}
		else if(answer.equalsIgnoreCase("D"))
		{
			ranArr[0]="A";
			ranArr[1]="C";
			ranArr[2]="B";
		}
		String[] randomPick=pickNRandom(ranArr,2);

		for(int i=0;i<randomPick.length;i++)
		{
			if(randomPick[i].equalsIgnoreCase("A"))
			{
				checkAnsLayout[0].setVisibility(View.INVISIBLE);
			}
			else if(randomPick[i].equalsIgnoreCase("B"))
			{
				checkAnsLayout[1].setVisibility(View.INVISIBLE);
			}
			else if(randomPick[i].equalsIgnoreCase("C"))
			{
				checkAnsLayout[2].setVisibility(View.INVISIBLE);
			}
			else if(randomPick[i].equalsIgnoreCase("D"))
			{
				checkAnsLayout[3].setVisibility(View.INVISIBLE);
			}
		}	
	}
	/**
	 * Returns n distinct entries of array in random order, then sorted; the input array is not
	 * changed, and n must not exceed its length.
	 */
	public String[] pickNRandom(String[] array, int n) 
	{
		List<String> list = new ArrayList<String>(array.length);
		for (String i : array) 
		{
			list.add(i);
		}
		// Shuffles a copy, so taking the first n entries gives a uniform random subset with no
		// duplicates.
		Collections.shuffle(list);
		String[] answer = new String[n];
		for (int i = 0; i < n; i++) 
		{
			answer[i] = list.get(i);
		}
		Arrays.sort(answer);
		return answer;
	}
	private void makeAnswerLayoutNonClick()
	{
		for(int j=0;j<4;j++)
		{
			checkAnsLayout[j].setEnabled(false);
			checkAnsLayout[j].setClickable(false);
		}
	} 
	private void makeAnswerLayoutClickable()
	{
		for(int j=0;j<4;j++)
		{
			checkAnsLayout[j].setEnabled(true);
			checkAnsLayout[j].setClickable(true);
			checkAnsLayout[j].setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Compares the chosen letter with the answer letter ignoring case. A right answer stops the
	 * clock, marks the prize row and after one second shows the next-step dialog or the final
	 * dialog. A wrong answer ends the game unless double tip still has a guess left.
	 */
	private void checkUserAnswer(String answer,final RelativeLayout layout)
	{
		// Sound 2 is the per-second tick played by the Timer task, so it is paused before the
		// result sound.
		refferanceWapper.getSoundManager().pauseSound(2);
		if(answer.equalsIgnoreCase(quesArr[5].trim()))
		{
			refferanceWapper.getSoundManager().playSound(10);
			timer.cancel();
			timer.purge();
			isClockStopped=true;
			makeAnswerLayoutNonClick();
			doubleTipLayout.setVisibility(View.GONE);
			// The first right answer takes the counter from 15 to 14 and shows 5,000 from row 14.
			rightAnswerCounter--;
			linearLayout[rightAnswerCounter].setBackgroundResource(R.drawable.back_answer);
			imageView[rightAnswerCounter].setBackgroundResource(R.drawable.back_answer_point);
			settingWinningAmt(rightAnswerCounter,winningAmtView);
			layout.setBackgroundResource(R.drawable.right_answer);
			Runnable r=new Runnable() {

				@Override
				public void run() {
					if(rightAnswerCounter==0)
					{
						refferanceWapper.getSoundManager().playSound(6);
						lastTextDialog();// show last text image dialog
					}
					else
					{
						rightAnswerDialog.setVisibility(View.VISIBLE);
					}
				}
			};
			handler.postDelayed(r, 1000);
			/* at a prize milestone, play the sound and update the amount shown on the wrong answer dialog */
			if(rightAnswerCounter==7 || rightAnswerCounter==11)
			{
				refferanceWapper.getSoundManager().playSound(6);
				settingWinningAmt(rightAnswerCounter,wrongwinningAmtView);
			}
		}
		else
		{
			layout.setBackgroundResource(R.drawable.wrong_answer);
			refferanceWapper.getSoundManager().playSound(12);
			// Without double tip the clock stops at once. Under double tip with one guess left
			// (counter 1) this is the final wrong guess, so it stops too. On the first guess
			// (counter 2) the clock keeps running.
			if(!isDoubleTipEnable)
			{
				showToUserRightAnswer();
				timer.cancel();
				timer.purge();
				isClockStopped=true;
			}
			else if(isDoubleTipEnable && doubleTipCounter==1)
			{
				showToUserRightAnswer();
				timer.cancel();
				timer.purge();
				isClockStopped=true;
			}
			// Only the option picked is disabled, so under double tip the player can still choose
			// one of the others.
			layout.setEnabled(false);
			layout.setClickable(false);
			Runnable r=new Runnable() {

				@Override
				public void run() {
					if(isDoubleTipEnable)
					{
						// The counter drops one second after the wrong pick: from 2 to 1 after the
						// first wrong guess, and from 1 to 0 after the second, which ends the
						// game.
						--doubleTipCounter;
						doubleTipCountView.setText(""+doubleTipCounter);
						if(doubleTipCounter==0)
						{
							wrongAnswerDialog.setVisibility(View.VISIBLE);
							showToUserRightAnswer();
							wrongAnsTitleView.setText(getString(R.string.galat_uttar));
							makeAnswerLayoutNonClick();
							doubleTipLayout.setVisibility(View.GONE);
							disableLifeLineBtns();
						}
					}
					else
					{
						wrongAnswerDialog.setVisibility(View.VISIBLE);
						showToUserRightAnswer();
						wrongAnsTitleView.setText(getString(R.string.galat_uttar));
						makeAnswerLayoutNonClick();
						disableLifeLineBtns();
					}
				}
			};
			handler.postDelayed(r, 1000);
		}
	} 
	private void showToUserRightAnswer()
	{
		String answer=quesArr[5].trim();
		if(answer.equalsIgnoreCase("A"))
		{
			checkAnsLayout[0].setBackgroundResource(R.drawable.right_answer);

		}
		else if(answer.equalsIgnoreCase("B"))
		{
			checkAnsLayout[1].setBackgroundResource(R.drawable.right_answer);	
		}
		else if(answer.equalsIgnoreCase("C"))
		{
			checkAnsLayout[2].setBackgroundResource(R.drawable.right_answer);	
		}

		else if(answer.equalsIgnoreCase("D"))
		{
			checkAnsLayout[3].setBackgroundResource(R.drawable.right_answer);

		}
	}
	/**
	 * Splits a prize string such as "₹ 5,000" on its space and shows the part after it, here
	 * "5,000".
	 */
	private void settingWinningAmt(int rightAnswerCounter,TextView view)
	{
		view.setText(prizeAmountArr[rightAnswerCounter].split(" ")[1]);
	}
	/**
	 * Starts a new Timer that ticks every second after a 1-second delay. Each tick runs off the UI
	 * thread, so view updates are posted through runOnUiThread. A Timer already in the timer field
	 * is cancelled first.
	 */
	private void myTimer()
	{
		if(timer!=null)
			timer.cancel();
		// Cleared here, so any path that restarts the clock also lets later focus changes restart
		// it.
		isClockStopped=false;
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() 
		{
			private String str;
			@Override
			public void run() 
			{
				// At zero nothing is decremented or played; the UI step below ends the question.
				if(time>0)
				{
					time--;
					sec=time%60;
					if(sec<10)
						str="0"+sec; 	
					else
						str=""+sec;
					refferanceWapper.getSoundManager().playSound(2);
				}
				runOnUiThread(new Runnable() {

					@Override
					public void run() 
					{
						timerCounter.setText(""+str);
						// The count turns red when 9 seconds are left; generateQuestion sets the
						// colour back for the next question.
						if(time==9)
							timerCounter.setTextColor(Color.RED);
						// At 0 the timer cancels itself and shows the time-up wrong-answer dialog.
						// All lifelines and answers are then disabled.
						if(time==0)
						{
							timer.cancel();
							timer.purge();
							isClockStopped=true;
							timerCounter.setText("00");
							refferanceWapper.getSoundManager().playSound(11);
							wrongAnswerDialog.setVisibility(View.VISIBLE);
							wrongAnsTitleView.setText(getString(R.string.time_up_hindi));
							doubleTipLayout.setVisibility(View.GONE);
							disableLifeLineBtns();
							makeAnswerLayoutNonClick();
						}
					}
				});
			}
		}, 1000,1000);
	}

	@Override
	protected void onPause() 
	{
		// The countdown is cancelled without setting isClockStopped, so when the window regains
		// focus the clock resumes from the current time.
		if(adView!=null)
			adView.pause();
		super.onPause();
		// timer is still null if the screen pauses before it ever had focus.
		if(timer!=null)
		{
			timer.cancel();
			timer.purge();
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// Losing focus stops the countdown. Gaining focus starts a new Timer with the current
		// value of time, unless the game stopped the clock.
		if(!hasFocus)
		{
			timer.cancel();
			timer.purge();
		}
		else if(hasFocus && !isClockStopped)
		{
			myTimer();
		}
	}
	@Override
	protected void onDestroy() 
	{
		// A full-screen ad is shown only when the screen is really finishing, not when it is being
		// recreated.
		if (isFinishing() && AppTracker.isAdReady(LOCATION_CODE))
		{
			AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
		}
		if(adView!=null)
			adView.destroy();
		super.onDestroy();
		refferanceWapper.getGamehandler().fectingVector.clear();
		// Pending lifeline and answer steps would restart the clock after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		if(timer!=null)
		{
			timer.cancel();
			timer.purge();
		}

	}
	/**
	 * Moves the bar down by yDelta over time ms and back once. When it ends, the listener starts a
	 * new 300 px, 1000 ms bounce on the same bar, so the bars move until the poll replaces their
	 * animations.
	 */
	private TranslateAnimation translateAnimation(final ImageView imageView,float yDelta,long time,final int barNumber)
	{

		final TranslateAnimation	translateAnimation = new TranslateAnimation(0, 0, 0, yDelta);
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setRepeatMode(Animation.REVERSE);
		translateAnimation.setDuration(time);
		translateAnimation.setRepeatCount(1);
		imageView.startAnimation(translateAnimation);

		translateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if(barNumber==1)
					translateAnimation(bar1, 300, 1000,1);
				else if(barNumber==2)
					translateAnimation(bar2, 300, 1000,2);
				else if(barNumber==3)
					translateAnimation(bar3, 300, 1000,3);
				else if(barNumber==4)
					translateAnimation(bar4, 300, 1000,4);
			}
		});
		return translateAnimation;
	}
	/**
	 * Moves the bar down by the share of its height it should lose: a bar 200 px high with 67%
	 * moves 200*33/100 = 66 px, and fillAfter holds it there.
	 */
	private void translateAfterVoting(ImageView imageView,int number)
	{
		int toDeltaY=(imageView.getHeight())*(100-number)/100;
		TranslateAnimation translateAnimation= new TranslateAnimation(0, 0, 0, toDeltaY);
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setDuration(500);
		translateAnimation.setFillAfter(true);
		translateAnimation.setFillEnabled(true);
		imageView.startAnimation(translateAnimation);

		translateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Each of the four bars posts this task, so the poll panel closes and the answers
				// come back two seconds after the bars settle.
				Runnable r=new Runnable() {

					@Override
					public void run() {
						pollingLayout.setVisibility(View.GONE);
						makeAnswerLayoutClickable();
						if(!isFilpUsed)
						{
							lifeLineBtns[2].setClickable(true);
							lifeLineBtns[2].setEnabled(true);
						}

					}
				};
				handler.postDelayed(r, 2000);
			}
		});
	}
	/**
	 * Used when the game is lost or time runs out, so no lifeline can act on a finished question.
	 */
	private void disableLifeLineBtns()
	{
		for(int i=0;i<lifeLineBtns.length;i++)
		{
			lifeLineBtns[i].setEnabled(false);
			lifeLineBtns[i].setClickable(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(adView!=null)
			adView.resume();
	}
	@Override
	public void onBackPressed() 
	{
		// The transition is set after super.onBackPressed so it takes effect when the screen
		// closes.
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

	}
	/**
	 * Final screen after all fifteen answers are right: shows the image dialog and finishes the
	 * activity when it is dismissed.
	 */
	private void lastTextDialog()
	{
		Dialog dialog=new Dialog(this);
		// Taps outside the dialog do not close it; other dismissals still run the listener below,
		// which ends the game screen.
		dialog.setCanceledOnTouchOutside(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.last_text_dialog);
		ImageView imageView=(ImageView) dialog.findViewById(R.id.lastTextImage);
		imageView.setBackgroundResource(R.drawable.last_text_hindi);
		dialog.show();
		//below code for scaling to images...
		int widthDialog=(int)(widhtScreen*0.60f);
		// The image is sized after show() at 60% of the screen width by 30% of its height, centred
		// in the dialog layout.
		int heightDialog=(int)(heightScreen*0.30f);
		LayoutParams layoutParams=new LayoutParams(widthDialog, heightDialog);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(layoutParams);

		// when last text dialog dismiss listener will call this...

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				dialog.dismiss();
				GameScreenHindi.this.finish();
				overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			}
		});

	}

}
