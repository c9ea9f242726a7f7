/*
 * Exercises TrainingActivity's seven-step pager: a drag on the pager, swipes on the step indicator
 * bar that turn a page only when quick, long enough and within range, indicator colours that
 * follow the page, end and back buttons whose target depends on the finished extra, and a colour
 * timer that must stop after destroy. The helpers build touch events with explicit times and idle
 * the paused main looper so page animations finish before the asserts.
 */
package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ir.draneza.rainbowkeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    /**
     * Indicator views in page order; index i must have the ON colour on page i.
     */
    static final int[] STEPS = {R.id.step1_relativeLayout, R.id.step2_relativeLayout, R.id.step3_relativeLayout,
            R.id.step4_relativeLayout, R.id.step5_relativeLayout, R.id.step6_relativeLayout, R.id.step7_relativeLayout};

    @Test
    public void swipesWalkTheSevenStepsAndTheLastButtonGoesHome() {
        TrainingActivity training = open(new Intent());
        ViewPager pager = training.findViewById(R.id.train_viewPager);
        assertEquals(7, pager.getAdapter().getCount());
        assertOn(training, 0);

        // A drag over the pager from x 400 to 50 turns one page forward.
        drag(pager, 400, 50);
        assertEquals(1, pager.getCurrentItem());
        assertOn(training, 1);

        // Each leftward nav swipe from 400 to 100 advances one page, up to the last page, 6.
        for (int step = 2; step < 7; step++) {
            swipeNav(training, 400, 100);
            assertEquals(step, pager.getCurrentItem());
            assertOn(training, step);
        }

        // Without the finished extra the end button starts Home and finishes training.
        training.findViewById(R.id.endTrain_button).performClick();
        Intent next = shadowOf(training).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(training.isFinishing());
    }

    @Test
    public void navigationSwipeMovesOnlyWhenQuickLongAndInRange() {
        TrainingActivity training = open(new Intent());
        ViewPager pager = training.findViewById(R.id.train_viewPager);

        // On page 0 a rightward swipe has no earlier page to go to, and a 100 px leftward swipe is
        // too short to count.
        swipeNav(training, 100, 400);
        assertEquals(0, pager.getCurrentItem());
        swipeNav(training, 400, 300);
        assertEquals(0, pager.getCurrentItem());

        swipeNav(training, 400, 100);
        assertEquals(1, pager.getCurrentItem());
        // From page 1 a rightward 300 px swipe goes back to page 0.
        swipeNav(training, 100, 400);
        assertEquals(0, pager.getCurrentItem());
        assertOn(training, 0);

        // Eight forward swipes from page 0 stop at the last page, 6, rather than running past it.
        for (int i = 0; i < 8; i++) {
            swipeNav(training, 400, 100);
        }
        assertEquals(6, pager.getCurrentItem());
        assertOn(training, 6);
    }

    @Test
    public void openedFromTheMenuTheLastButtonAndBackOnlyClose() {
        // Opened with finished true, the end button after six swipes and back both just finish
        // without starting anything; without the extra, back also starts Home.
        TrainingActivity training = open(new Intent().putExtra("finished", true));
        for (int i = 0; i < 6; i++) {
            swipeNav(training, 400, 100);
        }
        training.findViewById(R.id.endTrain_button).performClick();
        assertTrue(training.isFinishing());
        assertNull(shadowOf(training).getNextStartedActivity());

        training = open(new Intent().putExtra("finished", true));
        training.onBackPressed();
        assertTrue(training.isFinishing());
        assertNull(shadowOf(training).getNextStartedActivity());

        training = open(new Intent());
        training.onBackPressed();
        assertTrue(training.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(training).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingStopsTheColourTimer() throws InterruptedException {
        ActivityController<TrainingActivity> controller = Robolectric.buildActivity(TrainingActivity.class).setup();
        idle(100);
        // The colour index is read after destroy and compared again after 3.5 s of real time and
        // more idling; a timer still running would have changed it.
        controller.pause().stop().destroy();
        int colour = controller.get().colorIndex;
        Thread.sleep(3500);
        idle(100);
        assertEquals(colour, controller.get().colorIndex);
    }

    static TrainingActivity open(Intent intent) {
        // The bare intent gets the activity's class so it matches the activity Robolectric builds.
        intent.setClassName("ir.draneza.rainbowkeyboard", TrainingActivity.class.getName());
        TrainingActivity training = Robolectric.buildActivity(TrainingActivity.class, intent).setup().get();
        idle(100);
        return training;
    }

    static void assertOn(TrainingActivity training, int step) {
        // Both colours are read from resources; only the indicator at index step may have the ON
        // colour and every other the OFF colour, and the message names steps from 1.
        int on = ContextCompat.getColor(training, R.color.colorTrainON);
        int off = ContextCompat.getColor(training, R.color.colorTrainOff);
        for (int i = 0; i < STEPS.length; i++) {
            assertEquals("step " + (i + 1), i == step ? on : off,
                    ((ColorDrawable) training.findViewById(STEPS[i]).getBackground()).getColor());
        }
    }

    /** A quick swipe across the step indicators. */
    static void swipeNav(TrainingActivity training, float fromX, float toX) {
        View nav = training.findViewById(R.id.nav_relativeLayout);
        long down = SystemClock.uptimeMillis();
        // Down and up come 100 ms apart with no moves between, so only the start and end x decide
        // the swipe; y stays at 10.
        nav.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        nav.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 10, 0));
        // 1000 ms lets the page scroll settle.
        idle(1000);
    }

    /** A finger drag over the pager itself. */
    static void drag(View pager, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        // Ten moves 10 ms apart split the distance evenly; from 400 to 50 each move goes 35 px
        // left, giving 365, 330 and so on down to 50.
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 100, 0));
        }
        // The up comes 10 ms after the last move, at the end point.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, 100, 0));
        idle(1000);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
