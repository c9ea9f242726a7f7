/*
 * Opens SettingActivity the way the system's Language and input screen does, by reading the
 * settings activity named in the app's input method metadata, then changes the switches and the
 * portrait, landscape and side choices through their dialogs. The activity is destroyed and
 * Config.settings replaced with a new SettingModel before reopening, so what the second screen
 * shows must have been read back from storage; a last change checks that one choice leaves the
 * others intact.
 */
package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.SwitchCompat;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.widget.ImageView;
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
import ir.draneza.rainbowkeyboard.model.SettingModel;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void keyboardSettingsEntrySavesEachRowAndReadsItBack() throws Exception {
        // The controller is kept so the first screen can be destroyed before reopening.
        ActivityController<? extends Activity> controller = openFromSystemSettings();
        SettingActivity screen = (SettingActivity) controller.get();
        assertEquals("On", text(screen, R.id.sound_textView));
        // Each switch click toggles it; sound goes from On to Off and its icon turns gray.
        screen.findViewById(R.id.sound_switch).performClick();
        screen.findViewById(R.id.char_popup_switch).performClick();
        assertEquals("Off", text(screen, R.id.sound_textView));
        assertEquals(R.drawable.ic_volom_gray, icon(screen, R.id.sound_imageView));

        // choose opens the row's dialog and picks the item, which also closes it.
        choose(screen, R.id.portrait_relativeLayout, R.id.portrateCurve_linearLayout);
        assertEquals("Curved", text(screen, R.id.portrait_textView));
        // The portrait choice is the portrait style; the side keeps its value.
        assertEquals(SettingModel.STYLE_PORTRAIT_CURVE, Config.settings.getStylePortrait());
        assertEquals(SettingModel.SIDE_LAST, Config.settings.getSide());
        choose(screen, R.id.landscape_relativeLayout, R.id.landscapeCurve_linearLayout);
        // Side is set to left, then its dialog is reopened and dismissed with the close icon,
        // which must leave left in place.
        choose(screen, R.id.side_relativeLayout, R.id.sideLeft_linearLayout);
        choose(screen, R.id.side_relativeLayout, R.id.closeDialog_imageView);
        assertEquals("Left hand", text(screen, R.id.side_textView));

        // With the screen destroyed and a fresh SettingModel in place, the next screen can only
        // show these values if they were saved.
        controller.pause().stop().destroy();
        Config.settings = new SettingModel();
        screen = (SettingActivity) openFromSystemSettings().get();
        assertFalse(((SwitchCompat) screen.findViewById(R.id.sound_switch)).isChecked());
        assertFalse(((SwitchCompat) screen.findViewById(R.id.char_popup_switch)).isChecked());
        // Vibrate was never touched, so it keeps its checked default.
        assertTrue(((SwitchCompat) screen.findViewById(R.id.vibrate_switch)).isChecked());
        assertEquals("Off", text(screen, R.id.sound_textView));
        assertEquals("Curved", text(screen, R.id.portrait_textView));
        // A curved portrait style shows the side icon in the portrait row.
        assertEquals(R.drawable.ic_portrait_side, icon(screen, R.id.portrait_imageView));
        assertEquals("Curved", text(screen, R.id.landscape_textView));
        assertEquals("Left hand", text(screen, R.id.side_textView));

        // Changing only landscape must keep portrait, side and the sound switch as saved.
        choose(screen, R.id.landscape_relativeLayout, R.id.landscapeNormal_linearLayout);
        assertEquals("Normal", text(screen, R.id.landscape_textView));
        assertEquals(SettingModel.STYLE_LANDSCAPE_NORMAL, Config.settings.getStyleLandscape());
        assertEquals(SettingModel.STYLE_PORTRAIT_CURVE, Config.settings.getStylePortrait());
        assertEquals(SettingModel.SIDE_LEFT, Config.settings.getSide());
        assertFalse(Config.settings.isSoundFeedback());
    }

    /** As Language & input opens this keyboard's settings: the activity its method.xml names. */
    private static ActivityController<? extends Activity> openFromSystemSettings() throws Exception {
        // Queries the package's input method services with their metadata; InputMethodInfo parses
        // the first one's metadata, which yields the settings activity's class name.
        Context app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(InputMethod.SERVICE_INTERFACE).setPackage(app.getPackageName());
        InputMethodInfo info = new InputMethodInfo(app,
                app.getPackageManager().queryIntentServices(service, PackageManager.GET_META_DATA).get(0));
        Intent settings = new Intent(Intent.ACTION_MAIN).setClassName(info.getPackageName(), info.getSettingsActivity());
        // The class is loaded by that name, so the test fails if the metadata names an activity
        // that does not exist.
        return Robolectric.buildActivity(Class.forName(info.getSettingsActivity()).asSubclass(Activity.class), settings).setup();
    }

    /**
     * Opens the row's dialog, clicks the item and asserts the click closed the dialog.
     */
    private static void choose(SettingActivity screen, int row, int item) {
        screen.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(item).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String text(SettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource ID the image view's drawable was created from.
     */
    private static int icon(SettingActivity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
