/*
 * Tutorial screen that pages through training steps in a ViewPager while seven step markers
 * highlight the current one. onCreate reads the optional "finished" extra, builds the views, and
 * starts a Timer that runs TrainingTimerTask every stepInterval ms before showing step 0. Page
 * changes and touches on the navigation area go to listener objects built with this activity. The
 * finished flag decides whether back returns to the previous screen or opens HomeActivity first.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.adapter.TrainingPagerAdapter;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

public class TrainingActivity extends AppCompatActivity {

    final String TAG = TrainingActivity.class.getName();

    RelativeLayout trainingMainLayout;

    RelativeLayout step1Layout;
    RelativeLayout step2Layout;
    RelativeLayout step3Layout;
    RelativeLayout step4Layout;
    RelativeLayout step5Layout;
    RelativeLayout step6Layout;
    RelativeLayout step7Layout;

    RelativeLayout navLayout;

    ViewPager trainViewPager;

    TrainingPagerAdapter pagerAdapter;

    int currentStep = 0;

    List<RelativeLayout> stepLayouts;

    /**
     * Seven background colours; colorIndex must stay within 0..6 to index this array.
     */
    String colors[] = {"#f44703", "#f4c403", "#29c299", "#21b3dd", "#2149dd", "#7956d1", "#b52cbe"};

    int colorIndex = 0;

    /**
     * Period in milliseconds between TrainingTimerTask runs.
     */
    int stepInterval = 3000;

    Timer timer;

    /**
     * Holds the colorIndex that initViews picked at random.
     */
    int startColorIndex = 0;

    /**
     * Set from the "finished" intent extra; stays false when there are no extras or the key is
     * absent.
     */
    boolean finished = false;

    ViewPager.OnPageChangeListener pageChangeListener = new TrainingPageChangeListener(this);

    View.OnTouchListener navTouchListener = new TrainingSwipeListener(this);

    void initViews() {


        trainViewPager = (ViewPager) findViewById(R.id.train_viewPager);

        trainingMainLayout = (RelativeLayout) findViewById(R.id.trainingMain_relativeLayout);

        step1Layout = (RelativeLayout) findViewById(R.id.step1_relativeLayout);
        step2Layout = (RelativeLayout) findViewById(R.id.step2_relativeLayout);
        step3Layout = (RelativeLayout) findViewById(R.id.step3_relativeLayout);
        step4Layout = (RelativeLayout) findViewById(R.id.step4_relativeLayout);
        step5Layout = (RelativeLayout) findViewById(R.id.step5_relativeLayout);
        step6Layout = (RelativeLayout) findViewById(R.id.step6_relativeLayout);
        step7Layout = (RelativeLayout) findViewById(R.id.step7_relativeLayout);

        navLayout = (RelativeLayout) findViewById(R.id.nav_relativeLayout);

        stepLayouts = new ArrayList<>();
        stepLayouts.add(step1Layout);
        stepLayouts.add(step2Layout);
        stepLayouts.add(step3Layout);
        stepLayouts.add(step4Layout);
        stepLayouts.add(step5Layout);
        stepLayouts.add(step6Layout);
        stepLayouts.add(step7Layout);

        pagerAdapter = new TrainingPagerAdapter(getSupportFragmentManager());
        trainViewPager.setAdapter(pagerAdapter);

        // setOnPageChangeListener replaces any listener set before rather than adding another.
        trainViewPager.setOnPageChangeListener(pageChangeListener);

        navLayout.setOnTouchListener(navTouchListener);

        Random rand = new Random();
        // nextInt(7) yields 0..6, one index per entry of colors; for example 3 gives a start
        // colour of "#21b3dd".
        colorIndex = rand.nextInt(7);
        startColorIndex = colorIndex;

        trainingMainLayout.setBackgroundColor(Color.parseColor(colors[colorIndex]));
    }

    /**
     * Cancelling the previous Timer first keeps two tasks from driving the steps at once if this
     * is called again.
     */
    void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Delay 0 runs the first task at once and then every 3000 ms, on the Timer's own
        // background thread.
        timer.schedule(new TrainingTimerTask(this), 0, stepInterval);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("finished")) {
                finished = extras.getBoolean("finished");
            }
        }

        // initViews must come first, since showFirstStep uses the pager and step layouts it looks
        // up.
        initViews();
        startTimer();
        showFirstStep();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its task stops running once the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Moves pager and marker together so they show the same index; showStep(2) shows page 2 and
     * lights step3Layout.
     */
    public void showStep(int step) {
        trainViewPager.setCurrentItem(step);
        highlightStep(step);
    }

    void highlightStep(int step) {
        for (RelativeLayout layout : stepLayouts) {
            layout.setBackgroundResource(R.color.colorTrainOff);
        }
        // The range check lets an index outside 0..6 clear every marker without throwing, while
        // currentStep still records that index.
        if (step >= 0 && step < stepLayouts.size()) {
            stepLayouts.get(step).setBackgroundResource(R.color.colorTrainON);
        }
        currentStep = step;
    }


    void showFirstStep() {
        showStep(0);
    }

    /**
     * When finished is true the user returns to the screen below with the left slide. Otherwise
     * HomeActivity is started with the right slide before this screen closes.
     */
    @Override
    public void onBackPressed() {
        if (finished) {
            AnimationHelper.slideLeftIn(this);
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            AnimationHelper.slideRightIn(this);
            super.onBackPressed();
        }

    }

    /**
     * The left slide is added only when finished is set, leaving the right slide from
     * onBackPressed in place on the other path.
     */
    @Override
    public void finish() {
        super.finish();
        if (finished) {
            AnimationHelper.slideLeftIn(this);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * This class only declares these swipe limits and touch start values; none of its own methods
     * reads or writes them.
     */
    static final int SWIPE_DISTANCE = 150;
    static final int SWIPE_DURATION = 1000;

    float touchStartX;
    float touchStartY;

    long touchStartTime;

}
