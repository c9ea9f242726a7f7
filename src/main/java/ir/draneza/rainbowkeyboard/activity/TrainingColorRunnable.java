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
        // Color.parseColor throws IllegalArgumentException on a malformed entry, so every colors
        // item must parse.
        int pre = Color.parseColor(timerTask.activity.colors[timerTask.activity.previousIndex]);
        int next = Color.parseColor(timerTask.activity.colors[timerTask.activity.nextIndex]);
        int playDuration = timerTask.activity.duration;
        AnimationHelper.animateBackgroundColor(timerTask.activity.backgroundView, pre, next, playDuration);
        // advance through the color list, wrapping around at the end
        timerTask.activity.previousIndex = timerTask.activity.nextIndex;
        // With 3 colors, nextIndex runs 1, 2, then back to 0.
        timerTask.activity.nextIndex++;
        if (timerTask.activity.nextIndex >= timerTask.activity.colors.length) {
            timerTask.activity.nextIndex = 0;
        }
    }
}
