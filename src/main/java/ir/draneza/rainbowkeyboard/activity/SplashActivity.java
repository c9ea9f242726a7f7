/*
 * Shows an animated splash, with a SplashFinishListener attached to the GifView's finish callback,
 * and picks the next screen in navigateNext. The setup wizard comes first while this keyboard is
 * not the default. Otherwise HomeActivity follows once a first-run time is stored, and
 * TrainingActivity when it is not. The splash then closes itself.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.storage.RunStateStore;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;
import ir.draneza.rainbowkeyboard.util.KeyboardHelper;
import ir.draneza.rainbowkeyboard.view.GifView;

public class SplashActivity extends AppCompatActivity {

    static final String TAG = SplashActivity.class.getName();

    static final int REQUEST_CODE = 105;

    GifView splashGifView;

    static int retryCount = 10;

    static int SPLASH_DURATION = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashGifView = (GifView) findViewById(R.id.splash_gifView);
        splashGifView.setOnShowFinish(new SplashFinishListener(this));
    }

    void navigateNext() {
        long firstRun = RunStateStore.getFirstRunTime();
        Intent intent;

        // The default-keyboard check comes first, so the wizard is shown even when a first-run
        // time exists.
        if (!KeyboardHelper.isKeyboardDefault(getApplicationContext())) {
            intent = new Intent(this, WizardActivity.class);
        } else if (firstRun > 0) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, TrainingActivity.class);
        }
        startActivity(intent);

        // The transition is set between startActivity and finish() so it applies to this switch of
        // screens.
        AnimationHelper.slideRightIn(this);
        finish();
    }

}
