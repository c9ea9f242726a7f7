/*
 * Delayed step of the splash flow that reaches the splash activity through the finish listener
 * holding it.
 */
package ir.draneza.rainbowkeyboard.activity;

/**
 * Posted after SPLASH_DURATION; it only calls navigateNext.
 */
class SplashNavigateRunnable implements Runnable {
    final SplashFinishListener listener;

    SplashNavigateRunnable(SplashFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.navigateNext();
    }
}
