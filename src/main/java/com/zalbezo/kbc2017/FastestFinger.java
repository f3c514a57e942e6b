/*
 * Runs a timed ordering round: it loads one question with four options, the player taps the
 * options into four ordered answer slots, and the chosen letter order is checked against the
 * expected answer before a countdown runs out. Tapping an option fills the next slot and appends
 * its letter to the answer string. Tapping a filled slot returns that option and closes the gap,
 * so btnClickCounter, the answer string and the slot views must always change together. A match
 * shows the win dialog and opens GameScreen two seconds later; a mismatch or timeout shows the
 * wrong-answer dialog.
 */
package com.zalbezo.kbc2017;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calronex.constant.ConnectionStatus;
import com.calronex.refferanceWapper.RefferanceWapper;
import com.calronex.screenlayout.FastetFingerScreenLayout;

import java.util.Timer;
import java.util.TimerTask;

public class FastestFinger extends Activity implements View.OnClickListener{

	private RefferanceWapper refferanceWapper;
	private RelativeLayout[] optionLayout = new RelativeLayout[4];
	private TextView[] optionView = new TextView[4];
	private TextView[] optionViewAns = new TextView[4];
	private RelativeLayout[] answerLayout = new RelativeLayout[4];
	private TextView[] optionNoView = new TextView[4];
	private TextView questionView;
	private TextView timerCounter;
	private Button checkBtn;
	private int sec;
	
	private RelativeLayout wrongAnswerDialog,windDialog;
	private Button wrongHomeBtn;
	
	//TImer
	private Timer timer;
	
	private AdView adView;
	
	private int quesCounter;
	private Handler handler;
	/**
	 * Index of the last filled answer slot; -1 means no slot is filled, so the first pick lands in
	 * slot 0.
	 */
	private int btnClickCounter = -1;
	private String[] quesArr;
	private TextView userAnsView;
	
	/**
	 * Seconds left in the round. It is changed on the timer thread and read on the UI thread, and
	 * it is not reset when a new timer starts, so the countdown resumes from where it stopped.
	 */
	private int time = 60;
	private TextView wrongAnsTitleView;
	
	/**
	 * Shared-preferences key for the index of the next question to show; it lasts between
	 * launches.
	 */
	private final String QUES_FAST_COUNTER = "quescounter_fast";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fastest_finger);
		// The instance is not kept; only its construction with this activity is used.
		new FastetFingerScreenLayout(this);
		refferanceWapper = RefferanceWapper.getRefferanceWapper(this);
		quesCounter = refferanceWapper.getSharedPreferences().getInt(QUES_FAST_COUNTER, 0);
		// Once the stored index passes 275 it wraps to 0 and is saved, so a stored 276 starts
		// again from question 0.
		if(quesCounter > 275){
			quesCounter = 0;
			refferanceWapper.getSharedPreferences().edit().putInt(QUES_FAST_COUNTER, quesCounter).commit();
		}
		initLayout();
		generateQuestion(quesCounter);
	}
	
	private void initLayout() {
		handler = new Handler();
		adView = (AdView) findViewById(R.id.ad_viewFast);
        ConnectionStatus connectionStatus = new ConnectionStatus(this);
        if(connectionStatus.isOnline()){
        	loadAds();
        }else{
        	adView.setVisibility(View.GONE);
        }
		optionLayout[0] = (RelativeLayout) findViewById(R.id.optionLayoutAFast);
		optionLayout[1] = (RelativeLayout) findViewById(R.id.optionLayoutBFast);
		optionLayout[2] = (RelativeLayout) findViewById(R.id.optionLayoutCFast);
		optionLayout[3] = (RelativeLayout) findViewById(R.id.optionLayoutDFast);
		
		// The four option layouts send taps to onClick, where each one fills the next answer slot.
		for (int i = 0; i < 4; i++) {
			optionLayout[i].setOnClickListener(this);
		}
		optionView[0] = (TextView) findViewById(R.id.optionAansFast);
		optionView[1] = (TextView) findViewById(R.id.optionBansFast);
		optionView[2] = (TextView) findViewById(R.id.optionCansFast);
		optionView[3] = (TextView) findViewById(R.id.optionDansFast);
		
		questionView = (TextView) findViewById(R.id.questionStripFast);
		
		answerLayout[0] = (RelativeLayout) findViewById(R.id.Layout1);
		answerLayout[1] = (RelativeLayout) findViewById(R.id.Layout2);
		answerLayout[2] = (RelativeLayout) findViewById(R.id.Layout3);
		answerLayout[3] = (RelativeLayout) findViewById(R.id.Layout4);
		
		// Filled slots are also clickable, so the player can undo a pick.
		for (int i = 0; i < answerLayout.length; i++) {
			answerLayout[i].setOnClickListener(this);
		}
		
		userAnsView = (TextView) findViewById(R.id.userAnsView);
		userAnsView.setText("");
		
		
		optionViewAns[0] = (TextView) findViewById(R.id.layout1_view2);
		optionViewAns[1] = (TextView) findViewById(R.id.layout2_view2);
		optionViewAns[2] = (TextView) findViewById(R.id.layout3_view2);
		optionViewAns[3] = (TextView) findViewById(R.id.layout4_view2);
		
		optionNoView[0] = (TextView) findViewById(R.id.layout1_view1);
		optionNoView[1] = (TextView) findViewById(R.id.layout2_view1);
		optionNoView[2] = (TextView) findViewById(R.id.layout3_view1);
		optionNoView[3] = (TextView) findViewById(R.id.layout4_view1);
		
		
		checkBtn = (Button) findViewById(R.id.checkBtn);
		checkBtn.setOnClickListener(this);
		// Hidden until four letters have been picked; see makeAnswerString.
		checkBtn.setVisibility(View.GONE);
		
		//Defeated Wrongfully 
		
		wrongAnswerDialog = (RelativeLayout) findViewById(R.id.wrongAnswerDialog);
		wrongHomeBtn = (Button) findViewById(R.id.wrongHomeBtn);
		wrongHomeBtn.setOnClickListener(this);
		
		//Winning
		windDialog = (RelativeLayout) findViewById(R.id.windDialog);
		timerCounter = (TextView) findViewById(R.id.timerCounterFast);
		timerCounter.setTextSize(refferanceWapper.getScreenSizeClass().timerTextSize);
		wrongAnsTitleView = (TextView) findViewById(R.id.wrongAnsTitleView);
	}
	
	private void loadAds() {
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	private void generateQuestion(int quesCounter) {
		// setSplitArray must run before getSplitArray. In the result, index 0 is the question,
		// indices 1 to 4 are the options and index 5 is the expected answer checked in onClick.
		refferanceWapper.getGamehandler_fastestFinger().setSplitArray(quesCounter,this);
		quesArr = refferanceWapper.getGamehandler_fastestFinger().getSplitArray();
		questionView.setText(quesArr[0]);
		optionView[0].setText(quesArr[1]);
		optionView[1].setText(quesArr[2]);
		optionView[2].setText(quesArr[3]);
		optionView[3].setText(quesArr[4]);
		refferanceWapper.getSoundManager().playSound(9);
		// Stores the next index at once, so leaving the screen still moves on to a new question
		// next time.
		refferanceWapper.getSharedPreferences().edit().putInt(QUES_FAST_COUNTER, (quesCounter+1)).commit();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.optionLayoutAFast:
			refferanceWapper.getSoundManager().playSound(1);
			// Raised before translateOptionView, so the pick goes into the first empty slot.
			btnClickCounter++;
			optionLayout[0].setVisibility(View.INVISIBLE);
			makeAnswerString("A");
			translateOptionView(btnClickCounter,"A:",optionView[0].getText().toString());
			break;
		case R.id.optionLayoutBFast:
			refferanceWapper.getSoundManager().playSound(1);
			btnClickCounter++;
			optionLayout[1].setVisibility(View.INVISIBLE);
			makeAnswerString("B");
			translateOptionView(btnClickCounter,"B:",optionView[1].getText().toString());
			break;
		case R.id.optionLayoutCFast:
			refferanceWapper.getSoundManager().playSound(1);
			btnClickCounter++;
			optionLayout[2].setVisibility(View.INVISIBLE);
			makeAnswerString("C");
			translateOptionView(btnClickCounter,"C:",optionView[2].getText().toString());
			break;
		case R.id.optionLayoutDFast:
			refferanceWapper.getSoundManager().playSound(1);
			btnClickCounter++;
			optionLayout[3].setVisibility(View.INVISIBLE);
			makeAnswerString("D");
			translateOptionView(btnClickCounter,"D:",optionView[3].getText().toString());
			break;
		case R.id.checkBtn:
			String getUserAns = userAnsView.getText().toString();
			// Stopping the countdown first keeps a late tick from showing Time Out over the
			// result.
			timer.cancel();
			timer.purge();
			makeNonClickable();
			// A non-clickable check button also stops onWindowFocusChanged from starting a new
			// timer after the answer is checked.
			checkBtn.setClickable(false);
			// The picked letters, such as "CADB", are compared with the trimmed expected answer,
			// ignoring case.
			if(getUserAns.equalsIgnoreCase(quesArr[5].trim())){
				windDialog.setVisibility(View.VISIBLE);
				refferanceWapper.getSoundManager().playSound(10);
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						// Levels are loaded from the named file before GameScreen starts; the
						// two-second delay keeps the win dialog on screen first.
						refferanceWapper.getGamehandler().levelFetching("kbcdb_eng.txt",FastestFinger.this);
						startActivity(new Intent(FastestFinger.this,GameScreen.class));
						finish();
						overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
					}
				};
				handler.postDelayed(runnable, 2000);
				
			}else{
				wrongAnswerDialog.setVisibility(View.VISIBLE);
				refferanceWapper.getSoundManager().playSound(12);
			}
			break;
		case R.id.Layout1:
			refferanceWapper.getSoundManager().playSound(1);
			getUserAnsTextLayout(optionNoView[0]);
			removeAnswerSlot(0);
			break;
		case R.id.Layout2:
			refferanceWapper.getSoundManager().playSound(1);
			getUserAnsTextLayout(optionNoView[1]);
			removeAnswerSlot(1);
			break;
		case R.id.Layout3:
			refferanceWapper.getSoundManager().playSound(1);
			getUserAnsTextLayout(optionNoView[2]);
			removeAnswerSlot(2);
			break;
		case R.id.Layout4:
			refferanceWapper.getSoundManager().playSound(1);
			getUserAnsTextLayout(optionNoView[3]);
			removeAnswerSlot(3);
			break;
		// Leaves this screen with the reverse slide animation.
		case R.id.wrongHomeBtn:
			finish();
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			break;
		}
		
	}
	
	private void makeAnswerString(String option) {
		String text = userAnsView.getText().toString();
		userAnsView.setText(text+option);
		// text is read before the append, so a length of 3 means the fourth letter was just added:
		// "CAB" plus "D" shows the check button.
		if(text.length()==3){
			checkBtn.setVisibility(View.VISIBLE);
			YoYo.with(Techniques.ZoomInDown).playOn(checkBtn);
		}
		
	}

	/**
	 * position is the slot index from btnClickCounter; value is the letter label, such as "B:",
	 * that getUserAnsTextLayout later reads to find which option to restore.
	 */
	private void translateOptionView(int position,String value,String option) {
		answerLayout[position].setVisibility(View.VISIBLE);
		optionViewAns[position].setText(option);
		optionNoView[position].setText(value);
	}
	private void makeNonClickable(){
		for(int i=0 ;i <answerLayout.length ;i++){
			answerLayout[i].setEnabled(false);
			answerLayout[i].setClickable(false);
		}
	}
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
        }
		super.onDestroy();
		Log.e("OnDestroyed ", "Called");
		// Clears the question data held by the fastest-finger game handler.
		refferanceWapper.getGamehandler_fastestFinger().fectingVector.clear();
		// A win's pending move to the game screen is dropped once this screen is gone.
		handler.removeCallbacksAndMessages(null);
	}
	private void getUserAnsTextLayout(TextView textView){
		// Removing any pick leaves fewer than four letters, so the check button is hidden again.
		if(checkBtn.getVisibility()==View.VISIBLE){
			checkBtn.setVisibility(View.GONE);
		}
		String text = textView.getText().toString();
		// The slot's label tells which option layout to show again and which letter to take out of
		// the answer.
		if(text.equalsIgnoreCase("A:")){
			optionLayout[0].setVisibility(View.VISIBLE);
			replaceString("A");
		}else if(text.equalsIgnoreCase("B:")){
			optionLayout[1].setVisibility(View.VISIBLE);
			replaceString("B");
		}else if(text.equalsIgnoreCase("C:")){
			optionLayout[2].setVisibility(View.VISIBLE);
			replaceString("C");
		}else if(text.equalsIgnoreCase("D:")){
			optionLayout[3].setVisibility(View.VISIBLE);
			replaceString("D");
		}
	}
	
	private void replaceString(String val){
		// Each letter can occur at most once, because its option is hidden once picked, so replace
		// takes out just that pick.
		String useranswer = userAnsView.getText().toString().replace(val, "");
		userAnsView.setText(useranswer);
		// The counter is lowered, and removeAnswerSlot moves the later picks up one slot, so the
		// next tap fills the first free slot.
		btnClickCounter--;
	}
	
	/**
	 * Empties the tapped slot by moving each later pick up one slot, so the slots keep the order
	 * of the answer string; called once the counter has been lowered.
	 */
	private void removeAnswerSlot(int position){
		// Example: with picks C, A, D (counter 2), tapping slot 1 lowers the counter to 1. The
		// loop copies slot 2 into slot 1, and slot 2 is then hidden.
		for(int i=position;i<=btnClickCounter;i++){
			optionViewAns[i].setText(optionViewAns[i+1].getText());
			optionNoView[i].setText(optionNoView[i+1].getText());
		}
		answerLayout[btnClickCounter+1].setVisibility(View.GONE);
	}
	
	private void myTimer(){
		timer = new Timer();
		// The first tick comes one second after scheduling, then one comes every second.
		timer.scheduleAtFixedRate(new TimerTask() {
			private String str;
			@Override
			public void run() {
				// time is lowered before it is shown, so a fresh round displays 59 first; at 0 it
				// stops falling.
				if (time > 0) {
					--time;
					// time never goes above 59 once shown, so sec equals time; values under 10 get
					// a leading zero, for example 7 shows as "07".
					sec = time % 60;
					if (sec < 10) {
						str = "0"+sec;
					} else {
						str = sec + "";
					}
				}
				// TimerTask runs on the timer's own thread, so view updates are posted to the UI
				// thread.
				runOnUiThread(new Runnable() {  //use this method to perform your operation on UI thread
					@Override
					public void run() {
						refferanceWapper.getSoundManager().playSound(2);
						timerCounter.setText(""+ str);
						// The counter turns red when nine seconds are left.
						if (time == 9) {
							timerCounter.setTextColor(Color.RED);
						}
						// At zero, every slot, every option and the check button are locked. The
						// check button's clickable state also keeps a regained focus from
						// restarting the timer.
						if (time == 0) {
							makeNonClickable();
							for(int i=0 ;i<4;i++){
								optionLayout[i].setClickable(false);
							}
							checkBtn.setClickable(false);
							timerCounter.setText("00");
							timer.cancel();
							timer.purge();
							refferanceWapper.getSoundManager().playSound(11);
							wrongAnswerDialog.setVisibility(View.VISIBLE);
							wrongAnsTitleView.setText("Time Out");
						}
					}
				});
				}
			}, 1000, 1000);
        }
	
    @Override
    protected void onResume() {
        super.onResume();
        // adView is assigned in initLayout, which runs from onCreate before any resume.
        if (adView != null) {
            adView.resume();
        }
    }
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.e("OnStop ", "Called");
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("OnFocus", " Outer");
		// The countdown only runs while the window has focus; losing focus cancels it and
		// regaining focus starts a new timer, unless the answer was checked or time ran out.
		if (!hasFocus) {
			Log.e("OnFocus", " Not Has Focus");
			timer.cancel();
			timer.purge();
		} else if (checkBtn.isClickable()) {
			Log.e("OnFocus", " Has Focus");
			myTimer();
		}
	}
	@Override
    protected void onPause() {
		// Ads are paused before the countdown is stopped.
		if (adView != null) {
            adView.pause();
        }
        super.onPause();
        // timer is only created in onWindowFocusChanged, so it is null if the screen pauses
        // before it ever had focus.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same reverse slide as the home button on the wrong-answer dialog.
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}
}
