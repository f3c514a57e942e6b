/*
 * Runs one game of a fifteen-rung quiz ladder: each question shows four options and a sixty-second
 * clock, and each right answer climbs the prize ladder until a wrong answer, a time out, a quit or
 * the top rung ends the game. onCreate sizes and builds the ladder, then generateQuestion loads
 * the question at an index kept in shared preferences; the first clock starts when the window
 * gains focus. onClick sends option taps to checkUserAnswer and drives five lifelines, whose timed
 * steps are posted to one Handler. generateQuestion resets per-question flags, while
 * rightAnswerCounter and the lifeline buttons carry across questions.
 */
package com.zalbezo.kbc2017;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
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

/**
 * Implements OnClickListener so that one onClick handles the options, dialog buttons, lifelines
 * and prize-panel toggle registered in findViews.
 */
public class GameScreen extends Activity implements OnClickListener {
    /**
     * Prize rungs run from the top prize at index 0 down to the lowest at index 14. Index i labels
     * linearLayout[i] and imageView[i], and rightAnswerCounter indexes the rung most recently won.
     * Indexes 0, 7 and 11 are drawn in green, and at 7 and 11 checkUserAnswer also copies the
     * amount to wrongwinningAmtView.
     */
    String[] prizeAmountArr = new String[]{"INR 7,00,00,000", "INR 5,00,00,000", "INR 3,00,00,000", "INR 1,00,00,000", "INR 50,00,000", "INR 25,00,000", "INR 12,50,000", "INR 6,40,000", "INR 3,20,000", "INR 1,60,000", "INR 80,000", "INR 40,000", "INR 20,000", "INR 10,000", "INR 5,000"};
    private LinearLayout[] linearLayout = new LinearLayout[15];
    private ImageView[] imageView = new ImageView[15];
    private TextView[] answerViews = new TextView[4];
    private RelativeLayout[] checkAnsLayout = new RelativeLayout[4];
    /**
     * Counts down from 15 by one per right answer, so it equals the index of the highest rung won.
     * After three right answers it is 12, which points at "INR 20,000". Zero means all fifteen
     * were answered.
     */
    private int rightAnswerCounter = 15;
    private LinearLayout prizeLayout;
    /**
     * Holds the current question as split by the game handler: index 0 is the question, 1 to 4 are
     * options A to D, and 5 is the letter of the right answer. fiftyfiftyTask, checkUserAnswer,
     * showToUserRightAnswer, the audience poll and the phone lifeline all read that letter.
     */
    private String[] quesArr;
    private TextView questionStrip, timerCounter, winningAmtView, wrongAnsTitleView, wrongwinningAmtView, doubleTipCountView, questionStripFake;
    private RelativeLayout prizePannel;
    /**
     * Preferences key under which the index of the next question to load is stored.
     */
    private static final String QUES_COUNTER = "questioncounter";
    /**
     * quesCounter indexes the question bank. time holds the seconds left on the current clock and
     * is shared between the Timer thread and the UI thread; it is set back to 60 whenever a new
     * question is loaded.
     */
    private int quesCounter, min, sec, time = 60;
    private Timer timer;
    private AdView adView;
    private static final String LOCATION_CODE = "inapp";
    private Handler handler;
    private Button[] lifeLineBtns = new Button[5];
    private RelativeLayout rightAnswerDialog, quitPopUp, wrongAnswerDialog, doubleTipLayout, ask_frndLayout, pollingLayout;
    /**
     * doubleTipCounter is the number of wrong picks left before a double-tip question ends the
     * game; it starts at 2 and is never set back. PrizePannelOpenCounter records whether the next
     * tap on closePrizePannelBtn opens or closes the prize panel.
     */
    private int doubleTipCounter = 2, PrizePannelOpenCounter = 0;
    private Button closePrizePannelBtn;
    private RelativeLayout prizeMain;
    private TextView askFrndTextView;
    private ImageView frndPic, waveImageView, bar1, bar2, bar3, bar4;
    /**
     * The four audience-poll shares in percent, set by generateRandomNumber; firstNumber goes to
     * the right answer's bar. widhtScreen and heightScreen are the display size in pixels and size
     * the ladder rows, the phone wave slide and the final dialog.
     */
    private int firstNumber, secondNumber, thirdNumber, fourthNumber, widhtScreen, heightScreen;
    private RefferanceWapper refferanceWapper;
    /**
     * isFiftyFiftyUsed and isFilpUsed stay set for the rest of the game once their lifeline is
     * used. isQuesSame, isQuesSame2 and isDoubleTipEnable are cleared by generateQuestion. So
     * isQuesSame with isFiftyFiftyUsed means fifty-fifty was used on this question, and
     * isQuesSame2 with isDoubleTipEnable means the double tip is active on it.
     */
    private boolean isDoubleTipEnable, isQuesSame, isQuesSame2, isFiftyFiftyUsed, isFilpUsed = false;
    /**
     * Set where the game stops the clock (an answer, a lifeline that pauses it, time out) and
     * cleared by myTimer, so regaining window focus restarts only a clock that should run.
     */
    private boolean isClockStopped;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_screen);
        // The tracking session starts only on a fresh launch, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            AppTracker.startSession(this.getApplication(), getString(R.string.leadbolt_ad_id));
        }
        AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE);
        new GameScreenLayout(this);        //call Game Screen layout
        // The screen size must be read before findViews, which sizes the ladder rows from it.
        widhtScreen = getResources().getDisplayMetrics().widthPixels;
        heightScreen = getResources().getDisplayMetrics().heightPixels;
        handler = new Handler();
        // findViews also reads quesCounter from preferences, so it must run before
        // generateQuestion uses that value.
        findViews();
        generateQuestion(quesCounter);
    }

    /**
     * Besides finding views, this loads the stored question index, requests an ad when online and
     * builds the fifteen ladder rows in code. It also registers this activity as the click
     * listener for the options, dialog buttons, lifelines and panel toggle.
     */
    private void findViews() {
        adView = (AdView) findViewById(R.id.ad_viewGame);
        ConnectionStatus connectionStatus = new ConnectionStatus(this);
        // An ad is requested only when ConnectionStatus reports the device online; otherwise the
        // ad view is removed from the layout.
        if (connectionStatus.isOnline()) {
            loadAds();
        } else {
            adView.setVisibility(View.GONE);
        }

        refferanceWapper = RefferanceWapper.getRefferanceWapper(this);
        quesCounter = refferanceWapper.getSharedPreferences().getInt(QUES_COUNTER, 0);
        // A stored index above 487 wraps to 0 and is written back at once.
        if (quesCounter > 487) {
            quesCounter = 0;
            refferanceWapper.getSharedPreferences().edit().putInt(QUES_COUNTER, quesCounter).commit();
        }
        prizeLayout = (LinearLayout) findViewById(R.id.prizeLayout);
        // Each rung is a fixed-size row, 21% of screen width by 5.3% of height, holding a square
        // dot 1% of screen width wide and the prize label. On a 1080x1920 screen that gives
        // 226x101-pixel rows and 10-pixel dots.
        int widthSmallIcon = (int) (widhtScreen * 0.01);
        LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        LayoutParams paramsImage = new LinearLayout.LayoutParams(widthSmallIcon, widthSmallIcon);

        int widhtParam = (int) (widhtScreen * 0.21F);
        int heightParam = (int) (heightScreen * 0.053F);
        LayoutParams paramsLinear = new LinearLayout.LayoutParams(widhtParam, heightParam);

        // Rows are added top to bottom in prizeAmountArr order, so the top prize is the first row
        // and index i in linearLayout and imageView matches prizeAmountArr[i]. The same
        // LayoutParams objects are shared by every row, so the margins and gravity set inside the
        // loop apply to all rows alike.
        for (int i = 0; i < 15; i++) {
            linearLayout[i] = new LinearLayout(this);
            linearLayout[i].setOrientation(LinearLayout.HORIZONTAL);

            linearLayout[i].setLayoutParams(paramsLinear);
            linearLayout[i].setBackgroundResource(R.drawable.up_answer);

            imageView[i] = new ImageView(this);
            imageView[i].setBackgroundResource(R.drawable.up_answer_point);
            paramsImage.leftMargin = 5;
            paramsImage.gravity = Gravity.CENTER_VERTICAL;
            imageView[i].setLayoutParams(paramsImage);
            linearLayout[i].addView(imageView[i]);

            TextView textView = new TextView(this);
            textView.setText(prizeAmountArr[i]);
            textView.setTextSize(refferanceWapper.getScreenSizeClass().textsize);
            params.leftMargin = 5;
            params.gravity = Gravity.CENTER_VERTICAL;
            if (i == 0 || i == 7 || i == 11) {
                textView.setTextColor(Color.GREEN);
            } else {
                textView.setTextColor(Color.WHITE);
            }
            textView.setLayoutParams(params);
            linearLayout[i].addView(textView);
            prizeLayout.addView(linearLayout[i]);
        }
        questionStrip = (TextView) findViewById(R.id.questionStrip);
        questionStripFake = (TextView) findViewById(R.id.questionStripFake);
        prizePannel = (RelativeLayout) findViewById(R.id.prizePannel);
        prizePannel.setVisibility(View.GONE);
        prizeMain = (RelativeLayout) findViewById(R.id.prizeMain);
        // Raises the prize panel container above its siblings so that it draws over them while it
        // slides.
        prizeMain.bringToFront();

        // Indexes 0 to 3 of answerViews and checkAnsLayout are options A to D, matching
        // quesArr[1..4] and the letters that checkUserAnswer and fiftyfiftyTask use.
        answerViews[0] = (TextView) findViewById(R.id.optionAans);
        answerViews[1] = (TextView) findViewById(R.id.optionBans);
        answerViews[2] = (TextView) findViewById(R.id.optionCans);
        answerViews[3] = (TextView) findViewById(R.id.optionDans);

        checkAnsLayout[0] = (RelativeLayout) findViewById(R.id.optionLayoutA);
        checkAnsLayout[1] = (RelativeLayout) findViewById(R.id.optionLayoutB);
        checkAnsLayout[2] = (RelativeLayout) findViewById(R.id.optionLayoutC);
        checkAnsLayout[3] = (RelativeLayout) findViewById(R.id.optionLayoutD);

        for (int i = 0; i < checkAnsLayout.length; i++) {
            checkAnsLayout[i].setOnClickListener(this);
        }
        rightAnswerDialog = (RelativeLayout) findViewById(R.id.rightAnswerDialog);
        quitPopUp = (RelativeLayout) findViewById(R.id.quitPopUp);
        wrongAnswerDialog = (RelativeLayout) findViewById(R.id.wrongAnswerDialog);
        doubleTipLayout = (RelativeLayout) findViewById(R.id.doubleTipLayout);
        findViewById(R.id.quitBtnRightDialog).setOnClickListener(this);
        findViewById(R.id.nextQuesBtnRightDialog).setOnClickListener(this);
        findViewById(R.id.wrongHomeBtn).setOnClickListener(this);

        // Lifeline order is fixed: 0 fifty-fifty, 1 double tip, 2 flip, 3 audience poll, 4 phone a
        // friend. onClick and disableLifeLineBtns index the buttons by this order.
        lifeLineBtns[0] = (Button) findViewById(R.id.fiftyBtn);
        lifeLineBtns[1] = (Button) findViewById(R.id.doubleTipBtn);
        lifeLineBtns[2] = (Button) findViewById(R.id.flipBtn);
        lifeLineBtns[3] = (Button) findViewById(R.id.audienceBtn);
        lifeLineBtns[4] = (Button) findViewById(R.id.phoneBtn);

        for (int i = 0; i < lifeLineBtns.length; i++) {
            lifeLineBtns[i].setOnClickListener(this);
        }
        findViewById(R.id.quitNoBtn).setOnClickListener(this);
        findViewById(R.id.quitYesBtn).setOnClickListener(this);
        winningAmtView = (TextView) findViewById(R.id.winningAmtView);
        wrongwinningAmtView = (TextView) findViewById(R.id.wrongwinningAmtView);
        wrongAnsTitleView = (TextView) findViewById(R.id.wrongAnsTitleView);
        timerCounter = (TextView) findViewById(R.id.timerCounter);
        doubleTipCountView = (TextView) findViewById(R.id.doubleTipCountView);

        ask_frndLayout = (RelativeLayout) findViewById(R.id.ask_frndLayout);
        askFrndTextView = (TextView) findViewById(R.id.askFrndTextView);
        frndPic = (ImageView) findViewById(R.id.frndPic);
        waveImageView = (ImageView) findViewById(R.id.waveImageView);
        pollingLayout = (RelativeLayout) findViewById(R.id.pollingLayout);
        bar1 = (ImageView) findViewById(R.id.bar1);
        bar2 = (ImageView) findViewById(R.id.bar2);
        bar3 = (ImageView) findViewById(R.id.bar3);
        bar4 = (ImageView) findViewById(R.id.bar4);

        closePrizePannelBtn = (Button) findViewById(R.id.closePrizePannelBtn);
        closePrizePannelBtn.setOnClickListener(this);
    }

    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Loads question quesCounter through the game handler, fills the question strips and options,
     * and readies the options and clock text for a fresh question. The parameter shadows the
     * field. It starts no timer: callers that need one call myTimer, or the clock starts when the
     * window gains focus.
     */
    private void generateQuestion(int quesCounter) {
        refferanceWapper.getGamehandler().setSplitArray(quesCounter, this);
        quesArr = refferanceWapper.getGamehandler().getSplitArray();
        questionStrip.setText(quesArr[0]);
        questionStripFake.setText(quesArr[0]);
        answerViews[0].setText(quesArr[1]);
        answerViews[1].setText(quesArr[2]);
        answerViews[2].setText(quesArr[3]);
        answerViews[3].setText(quesArr[4]);

        // Restores all four options, including any that fifty-fifty hid, and the loop below clears
        // their right or wrong backgrounds.
        makeAnswerLayoutClickable();


        for (int i = 0; i < checkAnsLayout.length; i++) {
            checkAnsLayout[i].setBackgroundResource(R.drawable.answer_strip);
        }
        // Resets the clock text from the red colour it takes at 9 seconds.
        timerCounter.setTextColor(Color.parseColor("#ffe7de01"));

        // Clearing these three flags ends any double tip or fifty-fifty block from the previous
        // question; isFiftyFiftyUsed and isFilpUsed are left as they are.
        isDoubleTipEnable = false;
        isQuesSame = false;
        isQuesSame2 = false;
        timerCounter.setText("60");
        refferanceWapper.getSoundManager().playSound(9);
        // Stores the index after this one, so reopening the screen starts from the next question
        // instead of repeating this one.
        refferanceWapper.getSharedPreferences().edit().putInt(QUES_COUNTER, quesCounter + 1).commit();

    }

    /**
     * Handles every registered tap by view id. Lifelines set flags that block each other only on
     * the question where they were used. The audience poll and phone lifelines stop the clock and
     * later restart it from the remaining time through the Handler.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wrongHomeBtn:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;
            case R.id.closePrizePannelBtn:
                // Before sliding the panel, the current rung is highlighted. This is the row just
                // above the last rung won: with 3 correct answers, rightAnswerCounter is 12, so
                // index 11 is highlighted. After the fifteenth right answer there is no row left.
                if (rightAnswerCounter > 0) {
                    linearLayout[rightAnswerCounter - 1].setBackgroundResource(R.drawable.current_answer);
                    imageView[rightAnswerCounter - 1].setBackgroundResource(R.drawable.current_answer_point);
                }
                PrizePannelOpenCounter++;
                // The first tap moves the counter from 0 to 1 and then to 2, and slides the panel
                // open. The next tap moves it from 2 to 3, slides it closed and resets it to 0.
                // The panel is GONE before the first open and has no measured width yet, so the
                // open slides by the width that GameScreenLayout gave it.
                if (PrizePannelOpenCounter == 1) {
                    PrizePannelOpenCounter++;
                    openPrizePannelAnim(prizePannel.getLayoutParams().width, 0, true);
                } else if (PrizePannelOpenCounter == 3) {
                    PrizePannelOpenCounter = 0;
                    openPrizePannelAnim(0, prizePannel.getWidth(), false);
                }
                break;
            case R.id.fiftyBtn:
                // Fifty-fifty is refused while a double tip is active on this question. Once used,
                // the button stays disabled for the rest of the game.
                if (isQuesSame2 && isDoubleTipEnable) {
                    Toast toast = Toast.makeText(getApplicationContext(), "You Cannot Use Fifty Fifty  with Double Tip", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                } else {
                    isFiftyFiftyUsed = true;
                    isQuesSame = true;
                    refferanceWapper.getSoundManager().playSound(4);
                    // Hides two of the three wrong options at random; the next generateQuestion
                    // makes them visible again.
                    fiftyfiftyTask();
                    lifeLineBtns[0].setBackgroundResource(R.drawable.fifty_fifty_used);
                    lifeLineBtns[0].setClickable(false);
                    lifeLineBtns[0].setEnabled(false);
                }
                break;
            case R.id.doubleTipBtn:
                // Refused when fifty-fifty was used on this same question.
                if (isQuesSame && isFiftyFiftyUsed) {
                    Toast toast = Toast.makeText(getApplicationContext(), "You Cannot Use Double Tip with Fifty Fifty", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                } else {
                    // From now on, a wrong pick on this question costs a tip instead of the game;
                    // checkUserAnswer counts the picks through doubleTipCounter.
                    isDoubleTipEnable = true;
                    isQuesSame2 = true;
                    doubleTipLayout.setVisibility(View.VISIBLE);
                    refferanceWapper.getSoundManager().playSound(3);
                    lifeLineBtns[1].setBackgroundResource(R.drawable.double_tip_used);
                    lifeLineBtns[1].setClickable(false);
                    lifeLineBtns[1].setEnabled(false);
                }
                break;
            case R.id.flipBtn:
                // Swaps in another question without moving up the ladder. time goes back to 60 for
                // whatever timer is already running, and no new timer is started here. The flip
                // turns from questionStrip to questionStripFake, and generateQuestion fills both
                // with the new text while clearing any double tip.
                isFilpUsed = true;
                doubleTipLayout.setVisibility(View.GONE);
                refferanceWapper.getSoundManager().playSound(5);
                lifeLineBtns[2].setBackgroundResource(R.drawable.flip_used);
                lifeLineBtns[2].setClickable(false);
                lifeLineBtns[2].setEnabled(false);
                // The bank index moves on, so the flipped-away question is skipped.
                quesCounter++;
                time = 60;
                FlipHorizontalToAnimation horizontalFlip = new FlipHorizontalToAnimation(questionStrip)
                        .setFlipToView(questionStripFake)
                        .setInterpolator(new LinearInterpolator());
                horizontalFlip.animate();
                generateQuestion(quesCounter);

                makeAnswerLayoutClickable();
                break;
            case R.id.audienceBtn:
                // Refused when fifty-fifty or the double tip is active on this question. Otherwise
                // the options and an unused flip are locked, so the player can neither answer nor
                // flip while the poll runs.
                if (isQuesSame && isFiftyFiftyUsed) {
                    Toast toast = Toast.makeText(getApplicationContext(), "You Cannot Use Audience Poll with Fifty Fifty", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                } else if (isQuesSame2 && isDoubleTipEnable) {
                    Toast toast = Toast.makeText(getApplicationContext(), "You Cannot Use Fifty Fifty  with Double Tip", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                } else {
                    makeAnswerLayoutNonClick();
                    if (!isFilpUsed) {
                        lifeLineBtns[2].setClickable(false);
                        lifeLineBtns[2].setEnabled(false);
                    }
                    refferanceWapper.getSoundManager().playSound(0);
                    // The shares are drawn first so that the delayed step below can settle the
                    // bars on them.
                    generateRandomNumber();
                    lifeLineBtns[3].setBackgroundResource(R.drawable.audience_used);
                    lifeLineBtns[3].setClickable(false);
                    lifeLineBtns[3].setEnabled(false);
                    pollingLayout.setVisibility(View.VISIBLE);
                    // Each bar bounces down and back by its own distance and duration;
                    // translateAnimation keeps restarting the bounce until another animation
                    // replaces it.
                    translateAnimation(bar1, 300, 700, 1);
                    translateAnimation(bar2, 150, 500, 2);
                    translateAnimation(bar3, 50, 100, 3);
                    translateAnimation(bar4, 250, 700, 4);

                    // The clock stops for the poll and is marked stopped so that regaining focus
                    // does not restart it. After 3 seconds, myTimer resumes from the remaining
                    // time, because time is not reset.
                    timer.cancel();
                    timer.purge();
                    isClockStopped = true;
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The clock resumes here, but the options stay locked until
                            // translateAfterVoting's delayed step about 2.5 seconds later. Each
                            // translateAnimation call below starts a fresh bounce on its bar and
                            // cancels it. settingBarLevelToAudiencePoll then starts each bar's
                            // final animation, which replaces whatever the bar is running.
                            myTimer();
                            translateAnimation(bar1, 300, 700, 1).cancel();
                            translateAnimation(bar2, 150, 500, 2).cancel();
                            translateAnimation(bar3, 50, 100, 3).cancel();
                            translateAnimation(bar4, 250, 700, 4).cancel();
                            settingBarLevelToAudiencePoll();
                        }
                    };
                    handler.postDelayed(runnable, 3000);
                }
                break;
            case R.id.phoneBtn:
                if (isQuesSame && isFiftyFiftyUsed) {
                    Toast toast = Toast.makeText(getApplicationContext(), "You Cannot Use Phone a Friend  with Fifty Fifty", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                } else if (isQuesSame2 && isDoubleTipEnable) {
                    Toast toast = Toast.makeText(getApplicationContext(), "You Cannot Use Fifty Fifty  with Double Tip", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                } else {

                    // Locks the options and an unused flip in the same way as the poll. The
                    // friend's text is the right-answer letter from quesArr[5]. The sequence lasts
                    // 7 seconds: 5 seconds of the moving wave, then the letter shown for 2
                    // seconds, after which the panel hides and the clock resumes from the
                    // remaining time.
                    makeAnswerLayoutNonClick();
                    if (!isFilpUsed) {
                        lifeLineBtns[2].setClickable(false);
                        lifeLineBtns[2].setEnabled(false);
                    }
                    refferanceWapper.getSoundManager().playSound(14);
                    timer.cancel();
                    timer.purge();
                    isClockStopped = true;
                    lifeLineBtns[4].setBackgroundResource(R.drawable.fon_friend_used);
                    lifeLineBtns[4].setClickable(false);
                    lifeLineBtns[4].setEnabled(false);
                    ask_frndLayout.setVisibility(View.VISIBLE);
                    askFrndTextView.setText(quesArr[5]);
                    waveTranslateAnimation();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // This starts a fresh wave on the view and cancels it. clearAnimation
                            // then removes the view's animation before the still image is set.
                            waveTranslateAnimation().cancel();
                            waveImageView.clearAnimation();
                            waveImageView.setBackgroundResource(R.drawable.wave);
                            frndPic.setVisibility(View.GONE);
                            askFrndTextView.setVisibility(View.VISIBLE);

                            Runnable runnable1 = new Runnable() {
                                @Override
                                public void run() {
                                    ask_frndLayout.setVisibility(View.GONE);
                                    myTimer();
                                    makeAnswerLayoutClickable();
                                    // Flip is unlocked again only if it was not used earlier in
                                    // the game.
                                    if (!isFilpUsed) {
                                        lifeLineBtns[2].setClickable(true);
                                        lifeLineBtns[2].setEnabled(true);
                                    }
                                }
                            };
                            handler.postDelayed(runnable1, 2000);
                        }
                    };
                    handler.postDelayed(runnable, 5000);
                }
                break;
            case R.id.optionLayoutA:
                // The letter passed must match the option's position, because checkUserAnswer
                // compares it with quesArr[5].
                checkUserAnswer("A", checkAnsLayout[0]);
                break;
            case R.id.optionLayoutB:
                checkUserAnswer("B", checkAnsLayout[1]);
                break;
            case R.id.optionLayoutC:
                checkUserAnswer("C", checkAnsLayout[2]);
                break;
            case R.id.optionLayoutD:
                checkUserAnswer("D", checkAnsLayout[3]);
                break;
            case R.id.quitBtnRightDialog:
                // Quitting from the right-answer dialog first asks for confirmation through
                // quitPopUp.
                rightAnswerDialog.setVisibility(View.GONE);
                quitPopUp.setVisibility(View.VISIBLE);
                break;
            case R.id.nextQuesBtnRightDialog:

                // The counter is advanced before generateQuestion, so the stored index moves on
                // too. A fresh timer then starts from 60.
                quesCounter++;
                generateQuestion(quesCounter);
                time = 60;
                myTimer();
                rightAnswerDialog.setVisibility(View.GONE);
                break;

            case R.id.quitNoBtn:
                // Declining to quit continues exactly like the next-question button.
                quesCounter++;
                generateQuestion(quesCounter);
                time = 60;
                myTimer();
                quitPopUp.setVisibility(View.GONE);
                break;

            case R.id.quitYesBtn:
                quitPopUp.setVisibility(View.GONE);
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);

                break;
        }
    }

    /**
     * Slides prizeMain horizontally from fromX to toX pixels over one second and holds it at the
     * end until onAnimationEnd clears the animation, which returns the view to its layout
     * position. prizePannel is made visible as the slide starts. isOpen only chooses the arrow the
     * toggle shows and whether the panel is hidden at the end.
     */
    private void openPrizePannelAnim(int fromX, int toX, final boolean isOpen) {
        final TranslateAnimation translateAnimation = new TranslateAnimation(fromX , toX, 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        prizeMain.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                prizePannel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                translateAnimation.cancel();
                prizeMain.clearAnimation();
                if (!isOpen) {
                    prizePannel.setVisibility(View.GONE);
                    closePrizePannelBtn.setBackgroundResource(R.drawable.slide_arrow);
                } else {
                    closePrizePannelBtn.setBackgroundResource(R.drawable.slide_arrow_back);
                }
            }
        });

    }

    /**
     * Gives firstNumber, the largest share, to the bar of the right answer and spreads the other
     * three shares over the other bars. With answer C, bar3 gets firstNumber, bar1 secondNumber,
     * bar2 thirdNumber and bar4 fourthNumber. Only the letters A to D, case ignored, set final
     * levels.
     */
    private void settingBarLevelToAudiencePoll() {

        String answer = quesArr[5];
        if (answer.equalsIgnoreCase("A")) {
            translateAfterVoting(bar1, firstNumber);
            translateAfterVoting(bar2, secondNumber);
            translateAfterVoting(bar3, thirdNumber);
            translateAfterVoting(bar4, fourthNumber);
        } else if (answer.equalsIgnoreCase("B")) {
            translateAfterVoting(bar1, secondNumber);
            translateAfterVoting(bar2, firstNumber);
            translateAfterVoting(bar3, thirdNumber);
            translateAfterVoting(bar4, fourthNumber);
        } else if (answer.equalsIgnoreCase("C")) {
            translateAfterVoting(bar1, secondNumber);
            translateAfterVoting(bar2, thirdNumber);
            translateAfterVoting(bar3, firstNumber);
            translateAfterVoting(bar4, fourthNumber);
        } else if (answer.equalsIgnoreCase("D")) {
            translateAfterVoting(bar1, secondNumber);
            translateAfterVoting(bar2, fourthNumber);
            translateAfterVoting(bar3, thirdNumber);
            translateAfterVoting(bar4, firstNumber);
        }
    }

    /**
     * Draws the poll shares by rejection. (int)(Math.random() * 70) gives 0 to 69, and the draw
     * repeats until it is at least 65, so firstNumber is 65 to 69. The other three are each drawn
     * from 0 to 99 minus firstNumber until they sum to exactly 100 minus firstNumber. With
     * firstNumber 67 they must sum to 33, for example 10, 12 and 11. firstNumber is the largest
     * share, because the others total at most 35.
     */
    private void generateRandomNumber() {
        do {
            firstNumber = (int) (Math.random() * 70);
        } while (!(firstNumber >= 65 && firstNumber <= 70));
        System.out.println("first number = " + firstNumber);
        do {
            secondNumber = (int) (Math.random() * (100 - firstNumber));
            thirdNumber = (int) (Math.random() * (100 - firstNumber));
            fourthNumber = (int) (Math.random() * (100 - firstNumber));
        } while (!(secondNumber + thirdNumber + fourthNumber == (100 - firstNumber)));
        System.out.println("second number = " + secondNumber);
        System.out.println("third number = " + thirdNumber);
        System.out.println("fourth number = " + fourthNumber);
    }

    /**
     * Slides the wave image right by 28% of screen width over 1.5 seconds and back again, 3
     * seconds in all; on a 1080-pixel-wide screen that is 302 pixels. The image switches to wave1
     * for the return leg. onAnimationEnd makes a new call, so the wave repeats on its own. Each
     * call starts a new animation on waveImageView and returns it.
     */
    private TranslateAnimation waveTranslateAnimation() {
        int toX = (int) (widhtScreen * 0.28F);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, toX, 0, 0);
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatCount(1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setInterpolator(new LinearInterpolator());
        waveImageView.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                waveImageView.setBackgroundResource(R.drawable.wave);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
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
     * Lists the three wrong letters for the right answer, has pickNRandom choose two, and makes
     * those options INVISIBLE, which keeps their space so the remaining two stay in place. With
     * answer B, ranArr is A, C, D; a pick of A and D leaves B and C showing.
     */
    private void fiftyfiftyTask() {
        String answer = quesArr[5].trim();
        String[] ranArr = new String[3];
        if (answer.equalsIgnoreCase("A")) {
            ranArr[0] = "B";
            ranArr[1] = "C";
            ranArr[2] = "D";
        } else if (answer.equalsIgnoreCase("B")) {
            ranArr[0] = "A";
            ranArr[1] = "C";
            ranArr[2] = "D";
        } else if (answer.equalsIgnoreCase("C")) {
            ranArr[0] = "A";
            ranArr[1] = "B";
            ranArr[2] = "D";
        } else if (answer.equalsIgnoreCase("D")) {
            ranArr[0] = "A";
            ranArr[1] = "C";
            ranArr[2] = "B";
        }
        String[] randomPick = pickNRandom(ranArr, 2);
        for (int i = 0; i < randomPick.length; i++) {
            if (randomPick[i].equalsIgnoreCase("A")) {
                checkAnsLayout[0].setVisibility(View.INVISIBLE);
            } else if (randomPick[i].equalsIgnoreCase("B")) {
                checkAnsLayout[1].setVisibility(View.INVISIBLE);
            } else if (randomPick[i].equalsIgnoreCase("C")) {
                checkAnsLayout[2].setVisibility(View.INVISIBLE);
            } else if (randomPick[i].equalsIgnoreCase("D")) {
                checkAnsLayout[3].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns n entries from distinct positions of array, chosen by Collections.shuffle on a copy
     * and then sorted in natural string order. n must not exceed array.length, or list.get throws.
     */
    public String[] pickNRandom(String[] array, int n) {
        List<String> list = new ArrayList<String>(array.length);
        for (String i : array) {
            list.add(i);
        }
        Collections.shuffle(list);

        String[] answer = new String[n];
        for (int i = 0; i < n; i++) {
            answer[i] = list.get(i);
        }
        Arrays.sort(answer);
        return answer;
    }

    /**
     * Locks all four options without hiding them. It is used while an answer is shown, during the
     * poll and phone lifelines, and when the game ends.
     */
    private void makeAnswerLayoutNonClick() {
        for (int j = 0; j < 4; j++) {
            checkAnsLayout[j].setEnabled(false);
            checkAnsLayout[j].setClickable(false);

        }
    }

    /**
     * Also makes every option visible, which undoes fifty-fifty; generateQuestion calls it for
     * each new question.
     */
    private void makeAnswerLayoutClickable() {
        for (int j = 0; j < 4; j++) {
            checkAnsLayout[j].setEnabled(true);
            checkAnsLayout[j].setClickable(true);
            checkAnsLayout[j].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the tapped letter with the trimmed answer letter, case ignored. A right answer
     * stops the clock, locks the options and lowers rightAnswerCounter to mark the next rung; one
     * second later it shows the final dialog after the fifteenth right answer, or the right-answer
     * dialog otherwise. A wrong answer ends the game after one second, unless a double tip is
     * active, when only the second wrong pick ends it.
     */
    private void checkUserAnswer(String answer, RelativeLayout layout) {
        // Pauses sound 2, the one myTimer plays on every tick.
        refferanceWapper.getSoundManager().pauseSound(2);
        if (answer.equalsIgnoreCase(quesArr[5].trim())) {
            refferanceWapper.getSoundManager().playSound(10);
            timer.cancel();
            timer.purge();
            isClockStopped = true;
            makeAnswerLayoutNonClick();
            doubleTipLayout.setVisibility(View.GONE);
            // Example: the first right answer takes the counter from 15 to 14, marks the INR 5,000
            // row as won and shows 5,000 in winningAmtView.
            --rightAnswerCounter;
            Log.e("right answer counter", "== " + rightAnswerCounter);
            linearLayout[rightAnswerCounter].setBackgroundResource(R.drawable.back_answer);
            imageView[rightAnswerCounter].setBackgroundResource(R.drawable.back_answer_point);
            settingWinningAmt(rightAnswerCounter, winningAmtView);
            layout.setBackgroundResource(R.drawable.right_answer);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (rightAnswerCounter == 0) {
                        refferanceWapper.getSoundManager().playSound(6);
                        lastTextDialog();
                    } else {
                        rightAnswerDialog.setVisibility(View.VISIBLE);
                    }
                }
            };
            handler.postDelayed(runnable, 1000);
            // Counters 7 and 11 are the rungs reached after the eighth and the fourth right
            // answers, INR 6,40,000 and INR 40,000. Their amount is copied to wrongwinningAmtView,
            // which holds the last of them reached.
            if (rightAnswerCounter == 7 || rightAnswerCounter == 11) {
                refferanceWapper.getSoundManager().playSound(6);
                settingWinningAmt(rightAnswerCounter, wrongwinningAmtView);
            }
        } else {
            layout.setBackgroundResource(R.drawable.wrong_answer);
            refferanceWapper.getSoundManager().playSound(12);
            // Without a double tip, the first wrong pick reveals the right answer and stops the
            // clock. With one, this happens only when doubleTipCounter is 1, which is the second
            // wrong pick; the first leaves the clock running.
            if (!isDoubleTipEnable) {
                showToUserRightAnswer();
                timer.cancel();
                timer.purge();
                isClockStopped = true;
            } else if (isDoubleTipEnable && doubleTipCounter == 1) {
                showToUserRightAnswer();
                timer.cancel();
                timer.purge();
                isClockStopped = true;
            }
            // The wrong option is disabled so it cannot be picked again while a double tip lets
            // play go on.
            layout.setEnabled(false);
            layout.setClickable(false);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // doubleTipCounter is lowered only here, one second after a wrong pick. It
                    // goes from 2 to 1 after the first pick, which lets play continue, and from 1
                    // to 0 after the second, which shows the wrong-answer dialog.
                    if (isDoubleTipEnable) {
                        --doubleTipCounter;
                        doubleTipCountView.setText("" + doubleTipCounter);
                        if (doubleTipCounter == 0) {
                            wrongAnswerDialog.setVisibility(View.VISIBLE);
                            showToUserRightAnswer();
                            wrongAnsTitleView.setText("Wrong Answer");
                            makeAnswerLayoutNonClick();
                            doubleTipLayout.setVisibility(View.GONE);
                            disableLifeLineBtns();
                        }
                    } else {
                        wrongAnswerDialog.setVisibility(View.VISIBLE);
                        showToUserRightAnswer();
                        wrongAnsTitleView.setText("Wrong Answer");
                        makeAnswerLayoutNonClick();
                        disableLifeLineBtns();
                    }
                }
            };
            handler.postDelayed(runnable, 1000);

        }
    }

    /**
     * Gives the right answer's option the right_answer background; here quesArr[5] is compared
     * without trimming.
     */
    private void showToUserRightAnswer() {
        if (quesArr[5].equalsIgnoreCase("A")) {
            checkAnsLayout[0].setBackgroundResource(R.drawable.right_answer);
        } else if (quesArr[5].equalsIgnoreCase("B")) {
            checkAnsLayout[1].setBackgroundResource(R.drawable.right_answer);
        } else if (quesArr[5].equalsIgnoreCase("C")) {
            checkAnsLayout[2].setBackgroundResource(R.drawable.right_answer);
        } else if (quesArr[5].equalsIgnoreCase("D")) {
            checkAnsLayout[3].setBackgroundResource(R.drawable.right_answer);
        }
    }

    /**
     * Takes the text after the first space of the rung label, so "INR 80,000" shows as "80,000".
     * The parameter shadows the field.
     */
    private void settingWinningAmt(int rightAnswerCounter, TextView view) {
        view.setText(prizeAmountArr[rightAnswerCounter].split(" ")[1]);
    }

    /**
     * This ticks once a second on a background Timer and decrements the shared time field. UI
     * changes are posted to the main thread. At 9 seconds the text turns red, and at 0 the timer
     * cancels itself and shows the time-out dialog. Each call cancels the Timer in the timer field
     * before it creates a new one there.
     */
    private void myTimer() {
        if (timer != null) {
            timer.cancel();
        }
        isClockStopped = false;
        timer = new Timer();
        // The first tick comes one second after the call, then one every second. The task runs on
        // the Timer's own thread, so views are updated through runOnUiThread.
        timer.scheduleAtFixedRate(new TimerTask() {
            // str keeps its last value on a tick where time is already 0.
            String str;

            @Override
            public void run() {
                if (time > 0) {
                    time--;
                    // Only seconds are shown: the first tick turns 60 into 59, and a time of 5 is
                    // shown as "05".
                    sec = time % 60;
                    if (sec < 10) {
                        str = "0" + sec;
                    } else {
                        str = "" + sec;
                    }
                    refferanceWapper.getSoundManager().playSound(2);
                }

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        timerCounter.setText("" + str);
                        if (time == 9) {
                            timerCounter.setTextColor(Color.RED);
                        }
                        if (time == 0) {
                            timer.cancel();
                            timer.purge();
                            isClockStopped = true;
                            timerCounter.setText("00");
                            refferanceWapper.getSoundManager().playSound(11);
                            wrongAnswerDialog.setVisibility(View.VISIBLE);
                            wrongAnsTitleView.setText("Time Out");
                            doubleTipLayout.setVisibility(View.GONE);
                            disableLifeLineBtns();
                            makeAnswerLayoutNonClick();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }


    /**
     * Stops the clock without setting isClockStopped, so regaining focus restarts it from the
     * remaining time.
     */
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        // timer is still null if the screen pauses before it ever had focus.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Losing focus stops the clock. Regaining focus starts a new timer from the remaining
        // time, unless the game stopped the clock, and this is also what starts the clock on
        // first display.
        if (!hasFocus) {
            timer.cancel();
            timer.purge();
        } else if (hasFocus && !isClockStopped) {
            myTimer();
        }

    }

    @Override
    protected void onDestroy() {
        // Only on a real finish, and only when AppTracker reports its module ready, is the module
        // loaded for the inapp location.
        if (isFinishing() && AppTracker.isAdReady(LOCATION_CODE)) {
            AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        // Clears the question data that the game handler holds for this game.
        refferanceWapper.getGamehandler().fectingVector.clear();
        // Pending lifeline and answer steps would restart the clock after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Bounces a poll bar down by yDelta pixels and back, each leg lasting the given duration.
     * onAnimationEnd then starts a new bounce of 300 pixels and 1000 ms per leg on the same bar,
     * so the bars keep moving until another animation replaces theirs. Here time is the duration
     * parameter and hides the countdown field of the same name.
     */
    private TranslateAnimation translateAnimation(ImageView imageView, float yDelta, long time, final int barNumber) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, yDelta);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setDuration(time);
        translateAnimation.setRepeatCount(1);
        imageView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (barNumber == 1) {
                    translateAnimation(bar1, 300, 1000, 1);

                } else if (barNumber == 2) {
                    translateAnimation(bar2, 300, 1000, 2);

                } else if (barNumber == 3) {
                    translateAnimation(bar3, 300, 1000, 3);

                } else if (barNumber == 4) {
                    translateAnimation(bar4, 300, 1000, 4);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return translateAnimation;
    }

    /**
     * Settles a bar by sliding it down by the share it did not get. A bar 200 pixels tall with 68
     * percent moves 200 * 32 / 100 = 64 pixels, so a larger share leaves more of the bar in place.
     * The bar keeps that offset after 500 ms. Two seconds later the poll is hidden, and the
     * options and an unused flip are unlocked; this runs once for each of the four bars.
     */
    private void translateAfterVoting(ImageView imageView, int number) {
        int toDeltaY = imageView.getHeight() * (100 - number) / 100;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, toDeltaY);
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
            public void onAnimationEnd(Animation animation) {

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        pollingLayout.setVisibility(View.GONE);
                        makeAnswerLayoutClickable();
                        if (!isFilpUsed) {
                            lifeLineBtns[2].setClickable(true);
                            lifeLineBtns[2].setEnabled(true);
                        }
                    }
                };
                handler.postDelayed(runnable, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Locks all five lifelines at game end and leaves their backgrounds unchanged.
     */
    private void disableLifeLineBtns() {
        for (int i = 0; i < lifeLineBtns.length; i++) {
            lifeLineBtns[i].setEnabled(false);
            lifeLineBtns[i].setClickable(false);
        }
    }

    /**
     * Only the ad is resumed here; the clock restarts from onWindowFocusChanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Shows the closing image in a dialog with no title and a transparent background, centred and
     * sized 60% by 30% of the screen. Tapping outside does not close it, and any dismissal
     * finishes the activity with the usual slide.
     */
    private void lastTextDialog() {
        dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.last_text_dialog);
        dialog.show();
        int widthDialog = (int) (widhtScreen * 0.6F);
        int heightDialog = (int) (heightScreen * 0.3F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthDialog, heightDialog);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView textImage = (ImageView) dialog.findViewById(R.id.lastTextImage);
        textImage.setLayoutParams(layoutParams);
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            }
        });


    }

    /**
     * The default back handling finishes the activity, and the slide transition is then applied to
     * that finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
