/*
 * Touch handler for the training screen. It records where and when a press starts, and on release
 * turns a fast, long enough horizontal drag into a move to the previous or next step through
 * showStep.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

class TrainingSwipeListener implements View.OnTouchListener {
    final TrainingActivity activity;

    TrainingSwipeListener(TrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchStartTime = Calendar.getInstance().getTimeInMillis();
                activity.touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // a quick horizontal swipe moves to the neighbouring page
                long elapsed = Calendar.getInstance().getTimeInMillis() - activity.touchStartTime;
                float upX = event.getX();
                float deltaX = upX - activity.touchStartX;
                int curIndex = activity.currentStep;
                // Example: a finger moving from x 100 to x 400 gives a delta of 300 and goes back
                // one step, if 300 exceeds SWIPE_DISTANCE, the lift comes within SWIPE_DURATION
                // and the step is above 0.
                if (deltaX > 0 && Math.abs(deltaX) > TrainingActivity.SWIPE_DISTANCE && elapsed < TrainingActivity.SWIPE_DURATION) {
                    if (curIndex > 0) {
                        activity.showStep(curIndex - 1);
                    }
                } else if (deltaX < 0 && Math.abs(deltaX) > TrainingActivity.SWIPE_DISTANCE && elapsed < TrainingActivity.SWIPE_DURATION) {
                    // The upper bound of 7 caps step indices at 6.
                    if (curIndex + 1 < 7) {
                        activity.showStep(curIndex + 1);
                    }
                }
                break;

        }
        // Returning false leaves the touch for other handlers as well.
        return false;
    }
}
