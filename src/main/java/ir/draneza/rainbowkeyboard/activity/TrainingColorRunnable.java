/*
 * UI-thread step of the training background cycle. It animates the main layout's background from
 * the color at startColorIndex to the one at colorIndex over stepInterval, then moves both indices
 * forward one place.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.graphics.Color;

import ir.draneza.rainbowkeyboard.util.AnimationHelper;

class TrainingColorRunnable implements Runnable {
    final TrainingTimerTask timerTask;

    TrainingColorRunnable(TrainingTimerTask task) {
        this.timerTask = task;
    }

    @Override
    public void run() {
        // Both entries go through Color.parseColor, which throws IllegalArgumentException on a
        // string it cannot read.
        int pre = Color.parseColor(timerTask.activity.colors[timerTask.activity.startColorIndex]);
        int next = Color.parseColor(timerTask.activity.colors[timerTask.activity.colorIndex]);
        int playDuration = timerTask.activity.stepInterval;
        AnimationHelper.animateBackgroundColor(timerTask.activity.trainingMainLayout, pre, next, playDuration);
        // advance through the color list, wrapping around at the end
        timerTask.activity.startColorIndex = timerTask.activity.colorIndex;
        // With 3 colors, colorIndex runs 1, 2, then back to 0.
        timerTask.activity.colorIndex++;
        if (timerTask.activity.colorIndex >= timerTask.activity.colors.length) {
            timerTask.activity.colorIndex = 0;
        }
    }
}
