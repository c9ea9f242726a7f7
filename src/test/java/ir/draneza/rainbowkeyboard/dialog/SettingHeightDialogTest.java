/*
 * Checks the height dialog that the settings page of HomeActivity opens. The screen is fixed at
 * 600 x 1000 dp, so the default bar levels are known numbers. openHeightDialog builds Home the way
 * the keyboard's settings key starts it, runs the main looper's pending work and taps the height
 * row, while openHeightDialogAgain only taps the row on the Home already held in `home`. A test
 * that destroys `home` and sets Config.settings to a fresh SettingModel before reopening shows
 * that the bars are filled from storage, not from memory.
 */
package ir.draneza.rainbowkeyboard.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.SeekBar;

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
@org.robolectric.annotation.Config(qualifiers = "w600dp-h1000dp")
public class SettingHeightDialogTest {

    /**
     * Controller of the Home that is open now. Each openHeightDialog call replaces it, so the old
     * one is destroyed first.
     */
    private ActivityController<HomeActivity> home;

    @Test
    public void heightsStartAtTheScreenDefaultsAndOkSavesThem() {
        // 600 x 1000 dp: portrait (0.36 * 1000 - 245) / (450 - 245) -> 56, landscape (0.45 * 600 - 190) / (350 - 190) -> 50.
        Dialog dialog = openHeightDialog();
        assertBars(dialog, 56, 50);
        // The bars are moved away from the defaults so that the default button has something to
        // undo.
        bar(dialog, R.id.height_seekBar).setProgress(80);
        bar(dialog, R.id.height_seekBar2).setProgress(10);
        dialog.findViewById(R.id.default_button).performClick();
        // The default button leaves the same dialog open and puts both bars back on the screen
        // defaults.
        assertBars(dialog, 56, 50);

        bar(dialog, R.id.height_seekBar).setProgress(70);
        bar(dialog, R.id.height_seekBar2).setProgress(40);
        dialog.findViewById(R.id.accept_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(70, Config.settings.getPortHeightLevel());
        assertEquals(40, Config.settings.getLandHeightLevel());

        // Destroying Home and dropping the in-memory settings means that the 70 and 40 read back
        // below can only come from what accept stored.
        home.pause().stop().destroy();
        Config.settings = new SettingModel();
        dialog = openHeightDialog();
        assertBars(dialog, 70, 40);
        assertEquals(70, Config.settings.getPortHeightLevel());
    }

    @Test
    public void closingTheHeightDialogKeepsTheStoredLevels() {
        Dialog dialog = openHeightDialog();
        bar(dialog, R.id.height_seekBar).setProgress(90);
        bar(dialog, R.id.height_seekBar2).setProgress(90);
        // The close reports both heights as 0: they must not be stored.
        dialog.findViewById(R.id.closeDialog_imageView).performClick();
        assertFalse(dialog.isShowing());
        // The settings still hold the screen defaults, not the 90 on the bars or the 0 that the
        // close reports.
        assertEquals(56, Config.settings.getPortHeightLevel());
        assertEquals(50, Config.settings.getLandHeightLevel());
        // Reopening on the same Home shows the defaults again, so the dragged positions were kept
        // nowhere.
        assertBars(openHeightDialogAgain(), 56, 50);
    }

    private Dialog openHeightDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("fromKeyboard", true);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // Runs the work that Home posted while starting, so the settings page exists before it is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle();
        return openHeightDialogAgain();
    }

    private Dialog openHeightDialogAgain() {
        // Only a SettingFragment that already has a view can be tapped, so any instance without
        // one is skipped. The dialog is taken as the latest one shown, which means the tap must
        // show it at once.
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment && fragment.getView() != null) {
                fragment.getView().findViewById(R.id.height_relativeLayout).performClick();
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("settings page not shown");
    }

    private static SeekBar bar(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /**
     * The first bar is portrait and the second is landscape, the same order the dialog uses.
     */
    private static void assertBars(Dialog dialog, int portrait, int landscape) {
        assertEquals(portrait, bar(dialog, R.id.height_seekBar).getProgress());
        assertEquals(landscape, bar(dialog, R.id.height_seekBar2).getProgress());
    }
}
