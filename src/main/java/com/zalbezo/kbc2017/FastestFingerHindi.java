/*
 * Runs the Hindi fastest-finger round, where the player taps the four options in the order they
 * think is right and the picked letters build an answer string that is checked against the
 * question's key. onCreate reads a question counter from shared preferences, initLayout binds the
 * views, and generateQuestion fills them and stores the next counter. Option taps add a letter and
 * fill the next answer slot, and slot taps give a letter back and shift the later slots up; both
 * paths go through btnClickCounter. A one-second Timer counts down and is stopped and restarted by
 * window focus and pause, and a correct check moves to the Hindi game screen after two seconds.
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
import com.calronex.refferanceWapper.RefferanceWapper;
import com.calronex.screenlayout.FastetFingerScreenLayout;

import java.util.Timer;
import java.util.TimerTask;

public class FastestFingerHindi extends Activity implements View.OnClickListener {

	/**
	 * Index 0 to 3 stands for options A to D in optionLayout and optionView, while answerLayout,
	 * optionViewAns and optionNoView are indexed by pick order.
	 */
	private RelativeLayout[] optionLayout=new RelativeLayout[4];
	private TextView [] optionView=new TextView[4];
	private TextView [] optionViewAns=new TextView[4];
	private TextView[] optionNoView=new TextView[4];
	private RelativeLayout [] answerLayout=new RelativeLayout[4];
	/**
	 * Index of the last filled answer slot: -1 with nothing picked and up to 3 with all four
	 * picked. It is raised before a slot is filled and lowered when one is emptied.
	 */
	private int btnClickCounter=-1;
	private TextView  questionView,userAnsView,wrongAnsTitleView;
	private RefferanceWapper refferanceWapper;
	private Handler handler;
    private String [] quesArr;
	private TextView timerCounter;
	/**
	 * time holds the seconds left and is never reset, so a restarted timer carries on from where
	 * the last one stopped.
	 */
	private int time=60,sec;
	private Timer timer;
	private Button  checkBtn;
	private RelativeLayout wrongAnswerDialog,windDialog; 
	/**
	 * Preferences key for the index of the next question to show.
	 */
	private final String QUES_FAST_COUNTER_HINDI="quescounter_fast_hindi";
	private Button wrongHomeBtn;
	private int quesCounter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fastest_finger_hindi);
		
		new FastetFingerScreenLayout(this);
		refferanceWapper=RefferanceWapper.getRefferanceWapper(this);
		// A stored counter above 188 wraps to 0, and the wrap is saved before any question loads.
		quesCounter=refferanceWapper.getSharedPreferences().getInt(QUES_FAST_COUNTER_HINDI, 0);
		if(quesCounter>188)
		{
			quesCounter=0;
			refferanceWapper.getSharedPreferences().edit().putInt(QUES_FAST_COUNTER_HINDI, quesCounter).commit();
		}
		
			initLayout();
			generateQuestion(quesCounter);
		
	}

	/**
	 * Binds every view by id and must run before generateQuestion and before any click, because
	 * every handler uses these fields. The check button starts hidden.
	 */
	private void initLayout() {
	
		handler=new Handler();
		optionLayout[0]=(RelativeLayout) findViewById(R.id.optionLayoutAFast);
		optionLayout[1]=(RelativeLayout) findViewById(R.id.optionLayoutBFast);
		optionLayout[2]=(RelativeLayout) findViewById(R.id.optionLayoutCFast);
		optionLayout[3]=(RelativeLayout) findViewById(R.id.optionLayoutDFast);
		
		int i=0;
		for(i=0;i<4;i++)
		{
			optionLayout[i].setOnClickListener(this);
		}
		
		optionView[0]=(TextView) findViewById(R.id.optionAansFast);
		optionView[1]=(TextView) findViewById(R.id.optionBansFast);
		optionView[2]=(TextView) findViewById(R.id.optionCansFast);
		optionView[3]=(TextView) findViewById(R.id.optionDansFast);
		
		questionView=(TextView) findViewById(R.id.questionStripFast);
		
		answerLayout[0]=(RelativeLayout) findViewById(R.id.Layout1);
		answerLayout[1]=(RelativeLayout) findViewById(R.id.Layout2);
		answerLayout[2]=(RelativeLayout) findViewById(R.id.Layout3);
		answerLayout[3]=(RelativeLayout) findViewById(R.id.Layout4);
		

		for(i=0;i<answerLayout.length;i++)
		{
			answerLayout[i].setOnClickListener(this);
		}
		
		userAnsView=(TextView) findViewById(R.id.userAnsView);
		userAnsView.setText("");
		
		
		optionViewAns[0]=(TextView) findViewById(R.id.layout1_view2);
		optionViewAns[1]=(TextView) findViewById(R.id.layout2_view2);
		optionViewAns[2]=(TextView) findViewById(R.id.layout3_view2);
		optionViewAns[3]=(TextView) findViewById(R.id.layout4_view2);
		
		
		optionNoView[0]=(TextView) findViewById(R.id.layout1_view1);
		optionNoView[1]=(TextView) findViewById(R.id.layout2_view1);
		optionNoView[2]=(TextView) findViewById(R.id.layout3_view1);
		optionNoView[3]=(TextView) findViewById(R.id.layout4_view1);
		
		checkBtn=(Button) findViewById(R.id.checkBtn);
		checkBtn.setOnClickListener(this);
		checkBtn.setVisibility(View.GONE);
		
		wrongAnswerDialog=(RelativeLayout) findViewById(R.id.wrongAnswerDialog);
		
		wrongHomeBtn=(Button) findViewById(R.id.wrongHomeBtn);
		wrongHomeBtn.setOnClickListener(this);
		windDialog=(RelativeLayout)findViewById(R.id.windDialog);
		
		timerCounter=(TextView) findViewById(R.id.timerCounterFast);
		
		wrongAnsTitleView= (TextView) findViewById(R.id.wrongAnsTitleView);
		
	}

	/**
	 * Asks the shared fastest-finger handler to split record quesCounter, then shows element 0 as
	 * the question and elements 1 to 4 as options A to D. Element 5 is read later, when the answer
	 * is checked.
	 */
	private void generateQuestion(int quesCounter) {
		
		refferanceWapper.getGamehandler_fastestFinger().setSplitArray(quesCounter, this);
	    quesArr=	refferanceWapper.getGamehandler_fastestFinger().getSplitArray();
	    
	    questionView.setText(quesArr[0]);
		
		optionView[0].setText(quesArr[1]);
		optionView[1].setText(quesArr[2]);
		optionView[2].setText(quesArr[3]);
		optionView[3].setText(quesArr[4]);
		
		refferanceWapper.getSoundManager().playSound(9);
		// Saves the following index right away, so leaving, losing or running out of time still
		// moves the next visit on by one question.
		refferanceWapper.getSharedPreferences().edit().putInt(QUES_FAST_COUNTER_HINDI, quesCounter+1).commit();
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		// Each option tap raises the counter before using it, so the first pick fills slot 0. The
		// option is hidden so it cannot be picked twice, and its label and text are copied into
		// the slot.
		case R.id.optionLayoutAFast:
			refferanceWapper.getSoundManager().playSound(1);
			btnClickCounter++;
			optionLayout[0].setVisibility(View.INVISIBLE);
			makeAnswerString("A");
			translateOptionView(btnClickCounter, "A:",optionView[0].getText().toString());
			break;
		case R.id.optionLayoutBFast:
			refferanceWapper.getSoundManager().playSound(1);
			btnClickCounter++;
			optionLayout[1].setVisibility(View.INVISIBLE);
			makeAnswerString("B");
			translateOptionView(btnClickCounter, "B:", optionView[1].getText().toString());
			break;
		case R.id.optionLayoutCFast:
			refferanceWapper.getSoundManager().playSound(1);
			btnClickCounter++;
			optionLayout[2].setVisibility(View.INVISIBLE);
			makeAnswerString("C");
			translateOptionView(btnClickCounter, "C:", optionView[2].getText().toString());
			
			break;
		case R.id.optionLayoutDFast:
			refferanceWapper.getSoundManager().playSound(1);
			btnClickCounter++;
			optionLayout[3].setVisibility(View.INVISIBLE);
			makeAnswerString("D");
			translateOptionView(btnClickCounter, "D:", optionView[3].getText().toString());
			
			break;
			
		// Tapping a filled slot gives its letter back to the option list and closes the gap.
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
			
		case R.id.checkBtn:
			
			// The countdown is stopped and the slots are locked before judging, so no tick or tap
			// can change the result. The match ignores case and trims the key, so a key of "BDAC "
			// accepts the answer "BDAC".
			String getUserAns=userAnsView.getText().toString();
			timer.cancel();
			timer.purge();
			makeNonClickable();
			checkBtn.setClickable(false);
			if(getUserAns.equalsIgnoreCase(quesArr[5].trim()))
			{
				windDialog.setVisibility(View.VISIBLE);
				refferanceWapper.getSoundManager().playSound(10);
				
				// Calling finish after starting the game screen keeps the back button from
				// returning to this round.
				Runnable playNext=new Runnable() 
				{
					
					@Override
					public void run() {
						
						refferanceWapper.getGamehandler().levelFetching("kbcdb_hindi.txt",FastestFingerHindi.this);
						Intent gotoGameScreen=new Intent(FastestFingerHindi.this,GameScreenHindi.class);
						startActivity(gotoGameScreen);
						finish();
						overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
					}
				};
				handler.postDelayed(playNext, 2000);
			}
			else 
			{
			
				// A wrong order only shows the dialog, and its home button closes the screen.
				wrongAnswerDialog.setVisibility(View.VISIBLE);
				refferanceWapper.getSoundManager().playSound(12);
			}
			
			break;
			
		case R.id.wrongHomeBtn:
			finish();
			overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			break;
		}

	}
	/**
	 * The length is read before the letter is appended, so the check button appears as the fourth
	 * letter goes in: "ABC" plus "D" gives "ABCD".
	 */
	private void makeAnswerString(String option) {
		
		String text=userAnsView.getText().toString();
		userAnsView.setText(text+option);
		// Show the check button once all four options have been picked
		if(text.length()==3)
		{
			checkBtn.setVisibility(View.VISIBLE);
			YoYo.with(Techniques.ZoomInDown).playOn(checkBtn);
		}
		
	}
	
	/**
	 * position comes from btnClickCounter, so it is 0 to 3. value is the label, such as "A:", that
	 * getUserAnsTextLayout later reads back.
	 */
	private void translateOptionView(int position,String value,String option) {
		
		answerLayout[position].setVisibility(View.VISIBLE);
		optionViewAns[position].setText(option);
		optionNoView[position].setText(value);
	}
	
	/**
	 * Locks only the answer slots, so a pick can no longer be taken back.
	 */
	private void makeNonClickable() {
		int i=0;
		for(i=0;i<answerLayout.length;i++)
		{
			answerLayout[i].setEnabled(false);
			answerLayout[i].setClickable(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("OnDestroyed ", "Called");
		refferanceWapper.getGamehandler_fastestFinger().fectingVector.clear();
		// A win's pending move to the game screen is dropped once this screen is gone.
		handler.removeCallbacksAndMessages(null);
	}
	
	/**
	 * Finds which option the slot holds from its label, shows that option again and removes its
	 * letter. The check button is hidden because fewer than four picks remain. A label other than
	 * "A:" to "D:" changes nothing except the button.
	 */
	private void getUserAnsTextLayout(TextView textView) {
		
		if(checkBtn.getVisibility()==View.VISIBLE)
			checkBtn.setVisibility(View.GONE);
		String text=textView.getText().toString();
		if(text.equalsIgnoreCase("A:"))
		{
			optionLayout[0].setVisibility(View.VISIBLE);
			replaceString("A");
		}
		else if(text.equalsIgnoreCase("B:"))
		{
			optionLayout[1].setVisibility(View.VISIBLE);
			replaceString("B");
		}
		else if(text.equalsIgnoreCase("C:"))
		{
			optionLayout[2].setVisibility(View.VISIBLE);
			replaceString("C");
		}
		else if(text.equalsIgnoreCase("D:"))
		{
			optionLayout[3].setVisibility(View.VISIBLE);
			replaceString("D");
		}
		
	}
	/**
	 * Replace String from User answer  if user press the Number layout within the selected List layout then that  String is Replaced
	 * */
	
	private void replaceString(String val) {
		
		// Each letter occurs at most once in the answer, so replace removes just that pick: "BDA"
		// without "D" gives "BA".
		String useranswer=userAnsView.getText().toString().replace(val,"");
		userAnsView.setText(useranswer);
		// The counter goes down, and removeAnswerSlot moves the later picks up one slot, so a
		// later tap fills the first free slot.
		btnClickCounter--;
		
	}
	
	/**
	 * Empties the tapped slot by moving each later pick up one slot, so the slots keep the order
	 * of the answer string; called once the counter has been lowered.
	 */
	private void removeAnswerSlot(int position)
	{
		// Example: the slots hold B, D and A, and slot 1 is tapped. The counter is already lowered
		// to 1, so slot 1 takes A from slot 2, and slot 2 (counter + 1) is hidden.
		for(int i=position;i<=btnClickCounter;i++)
		{
			optionViewAns[i].setText(optionViewAns[i+1].getText());
			optionNoView[i].setText(optionNoView[i+1].getText());
		}
		answerLayout[btnClickCounter+1].setVisibility(View.GONE);
	}

	
	
	/**
	 * Each call creates a new Timer that fires every second after a one-second delay, on a
	 * background thread. That thread updates time and posts the display change to the UI thread.
	 * Focus loss and onPause cancel the current Timer before focus can start another.
	 */
	private void myTimer()
	{
		
		 timer = new Timer();
		 
		 
		 timer.scheduleAtFixedRate(new TimerTask() 
		{
			
			private String str;

			@Override
			public void run() {
				
				if (time > 0) 
				{
					
					--time;
					// time is at most 59 after the decrement, so sec equals time, and values under
					// 10 get a leading zero: 7 shows as "07".
					sec = time % 60;
					if (sec < 10)
						 str = "0" + sec;
					else
						 str = "" + sec;
					
				}
				
				
				// Each tick plays a sound and shows the remaining seconds. The text turns red at 9
				// seconds left. At 0 every control is locked, this Timer is cancelled and the
				// time-up dialog is shown.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						
						refferanceWapper.getSoundManager().playSound(2);
						timerCounter.setText("" + str);
						if(time==9)
							timerCounter.setTextColor(Color.RED);
						if(time==0)
						{
							makeNonClickable();
							for(int i=0;i<4;i++)
								optionLayout[i].setClickable(false);
							checkBtn.setClickable(false);
							timerCounter.setText("00");
							timer.cancel();
							timer.purge();
							refferanceWapper.getSoundManager().playSound(11);
							wrongAnswerDialog.setVisibility(View.VISIBLE);
							wrongAnsTitleView.setText(FastestFingerHindi.this.getString(R.string.time_up_hindi));
						}
					}
				});
			}
		}, 1000, 1000);
		 
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		Log.e("OnResume", " Called");
	}
	
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		Log.e("OnRestart", "Called");
	}
	
    
	@Override
	protected void onStart() 
	{
		super.onStart();
		Log.e("OnStart ", "Called");
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		Log.e("OnStop ", "Called");
	}
	
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		
		Log.e("OnFocus", " Outer");
		
		// Focus loss, for example from a dialog or the notification shade, stops the countdown;
		// timer is only created on first focus, so this depends on focus having been gained first.
		// Focus coming back restarts it unless the answer was checked or time ran out.
		if(!hasFocus)
		{
			Log.e("OnFocus", " Not Has Focus");
			 timer.cancel();
			timer.purge();
		}
		else if(checkBtn.isClickable())
		{
			Log.e("OnFocus", " Has Focus");
			myTimer();
			
		}
		
	}
	
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		Log.e("OnPause ", "Called");
		// Stops the countdown when the activity pauses; focus-change callbacks and this method may
		// both run. timer is still null if the screen pauses before it ever had focus.
		if(timer!=null)
		{
			timer.cancel();
			timer.purge();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applies the backward slide animation as the screen closes.
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}
}
