/*
 * Splash callback that, when the show finishes, posts a SplashNavigateRunnable to run after
 * SPLASH_DURATION milliseconds on a Handler bound to the calling thread's looper.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.os.Handler;

import ir.draneza.rainbowkeyboard.view.OnShowFinishListener;

class SplashFinishListener implements OnShowFinishListener {
    final SplashActivity activity;

    SplashFinishListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowFinish() {
        new Handler().postDelayed(new SplashNavigateRunnable(this), SplashActivity.SPLASH_DURATION);
    }
}
