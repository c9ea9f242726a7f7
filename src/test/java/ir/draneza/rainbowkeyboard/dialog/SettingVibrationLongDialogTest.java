/*
 * Checks the dialog for vibration length that the settings page opens. openVibrationDialog starts
 * Home as the keyboard's settings key does, taps the vibration length row and then runs the looper
 * again, so the dialog is laid out before drag needs its width. drag presses the bar and lifts at
 * the x of a given value. On release the dialog vibrates for that many milliseconds, which
 * Robolectric's shadow Vibrator records. The test accepts 60, restarts Home with a fresh
 * SettingModel to read the value back from storage, then drags to 10 and closes to show that a
 * close stores nothing.
 */
package ir.draneza.rainbowkeyboard.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.activity.HomeActivity;
import ir.draneza.rainbowkeyboard.fragments.SettingFragment;
import ir.draneza.rainbowkeyboard.model.SettingModel;

@RunWith(RobolectricTestRunner.class)
public class SettingVibrationLongDialogTest {

    private ActivityController<HomeActivity> home;

    @Test
    public void releasingTheBarPreviewsTheLengthAndOkSavesIt() {
        Dialog dialog = openVibrationDialog();
        // A bar at 30 with the label "30 mSec" is the value stored before any change.
        assertEquals(30, bar(dialog).getProgress());
        assertEquals("30 mSec", ((TextView) dialog.findViewById(R.id.vibration_textView)).getText().toString());

        drag(bar(dialog), 60);
        // The vibrator is taken from the application, and its shadow tells whether a vibration ran
        // and for how long.
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(60, shadowOf(vibrator).getMilliseconds());

        dialog.findViewById(R.id.accept_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(60, Config.settings.getVibrationLong());

        // The in-memory settings are replaced and Home is rebuilt, so the 60 shown afterwards must
        // come from storage.
        home.pause().stop().destroy();
        Config.settings = new SettingModel();
        dialog = openVibrationDialog();
        assertEquals(60, bar(dialog).getProgress());
        assertEquals("60 mSec", ((TextView) dialog.findViewById(R.id.vibration_textView)).getText().toString());

        // The close reports 0: it must not be stored.
        drag(bar(dialog), 10);
        dialog.findViewById(R.id.closeDialog_imageView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(60, Config.settings.getVibrationLong());
    }

    private Dialog openVibrationDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("fromKeyboard", true);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment && fragment.getView() != null) {
                fragment.getView().findViewById(R.id.vibrationLong_relativeLayout).performClick();
                // Without this second idle the dialog may not be laid out yet, its bar width would
                // still be 0 and drag would fail its first check.
                shadowOf(Looper.getMainLooper()).idle();
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("settings page not shown");
    }

    private static SeekBar bar(Dialog dialog) {
        return dialog.findViewById(R.id.vibration_seekBar);
    }

    /** Touches the bar where the value lies and lifts the finger there. */
    private static void drag(SeekBar bar, int value) {
        // With a width of 0 every value would map to the left padding, so the touch could not land
        // on the value.
        assertTrue(bar.getWidth() > 0);
        // Maps the value onto the track between the paddings. With a width of 300, paddings of 10
        // and a max of 100, a value of 60 gives a track of 280 and x = 10 + 280 * 60 / 100 = 178.
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + track * value / (float) bar.getMax();
        // Half the height keeps the touch inside the bar vertically.
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down and the up land at the same point 50 ms apart. The up is the release that
        // starts the preview vibration.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Confirms that x did not round onto a neighbouring value.
        assertEquals(value, bar.getProgress());
    }
}
