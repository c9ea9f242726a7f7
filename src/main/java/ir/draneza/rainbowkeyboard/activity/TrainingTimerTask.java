/*
 * Timer tick that hands each training color step to the UI thread, because Timer runs its tasks
 * off that thread.
 */
package ir.draneza.rainbowkeyboard.activity;

import java.util.TimerTask;

class TrainingTimerTask extends TimerTask {
    final TrainingActivity activity;

    TrainingTimerTask(TrainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new TrainingColorRunnable(this));
    }
}
