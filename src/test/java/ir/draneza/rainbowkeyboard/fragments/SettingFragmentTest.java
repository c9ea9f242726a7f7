/*
 * Checks the settings page of HomeActivity: its on/off rows, its three choice dialogs for portrait
 * type, landscape type and side, and how each choice is stored. openFromKeyboard starts Home as
 * the keyboard's settings key does, checks that the footer pager is on page 1 and returns the
 * SettingFragment shown there. restartFromKeyboard destroys that Home, replaces Config.settings
 * with a fresh SettingModel and reopens, so whatever the page shows afterwards was read from
 * SharedPreferences. One test also writes through the older SettingActivity while the page is
 * open, and another corrupts the stored strings to reach the defaults.
 */
package ir.draneza.rainbowkeyboard.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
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
import ir.draneza.rainbowkeyboard.activity.HomeActivity;
import ir.draneza.rainbowkeyboard.model.SettingModel;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Controller of the Home open now, replaced on every openFromKeyboard.
     */
    private ActivityController<HomeActivity> home;

    @Test
    public void settingsPageTogglesAreSavedAndSurviveARestart() {
        SettingFragment page = openFromKeyboard();
        // The three arrays run in parallel: index i holds a row, its switch and its label, in the
        // same order.
        int[] rows = {R.id.vibrate_relativeLayout, R.id.sound_relativeLayout, R.id.char_popup_relativeLayout,
                R.id.char_relativeLayout, R.id.swipe_relativeLayout};
        int[] switches = {R.id.vibrate_switch, R.id.sound_switch, R.id.char_popup_switch, R.id.char_switch, R.id.swipe_switch};
        int[] texts = {R.id.vibrate_textView, R.id.sound_textView, R.id.char_popup_textView, R.id.char_textView, R.id.swipe_textView};
        // Each row starts On. A tap on the row, not on the switch, turns the switch off and the
        // label to Off.
        for (int i = 0; i < rows.length; i++) {
            assertEquals("On", text(page, texts[i]));
            page.getView().findViewById(rows[i]).performClick();
            assertFalse(((SwitchCompat) page.getView().findViewById(switches[i])).isChecked());
            assertEquals("Off", text(page, texts[i]));
        }
        // Turning vibration off also makes the vibration length row unclickable and greys out its
        // icon.
        assertEquals(R.drawable.ic_viber_off, icon(page, R.id.vibrate_imageView));
        assertFalse(page.getView().findViewById(R.id.vibrationLong_relativeLayout).isClickable());
        assertEquals(R.drawable.ic_viber_disable, icon(page, R.id.vibrationLong_imageView));
        // All five flags are now false in the shared settings, not only on screen.
        assertFalse(Config.settings.isVibrateFeedback() || Config.settings.isSoundFeedback()
                || Config.settings.isShowPopup() || Config.settings.isShowSmallChar() || Config.settings.isSwipeAction());

        // After the restart the switches, labels and icons are rebuilt from storage alone.
        page = restartFromKeyboard();
        for (int i = 0; i < rows.length; i++) {
            assertFalse(((SwitchCompat) page.getView().findViewById(switches[i])).isChecked());
            assertEquals("Off", text(page, texts[i]));
        }
        assertFalse(Config.settings.isVibrateFeedback() || Config.settings.isSwipeAction());
        assertEquals(R.drawable.ic_viber_off, icon(page, R.id.vibrate_imageView));
        assertEquals(R.drawable.ic_swipe_off, icon(page, R.id.swipe_imageView));
        assertEquals(R.drawable.ic_viber_disable, icon(page, R.id.vibrationLong_imageView));

        // Turning vibration back on makes the length row clickable again. Sound stays off, so a
        // tap changes only its own flag.
        page.getView().findViewById(R.id.vibrate_relativeLayout).performClick();
        assertTrue(page.getView().findViewById(R.id.vibrationLong_relativeLayout).isClickable());
        assertEquals(R.drawable.ic_vibre_blue, icon(page, R.id.vibrationLong_imageView));
        assertTrue(Config.settings.isVibrateFeedback());
        assertFalse(Config.settings.isSoundFeedback());
    }

    @Test
    public void keyboardSettingsKeyChoicesAreShownSavedAndReadBack() {
        SettingFragment page = openFromKeyboard();
        // Before any choice, both rows read as the last used one.
        assertEquals("Last used type", text(page, R.id.portrait_textView));
        assertEquals("Last used side", text(page, R.id.side_textView));

        choose(page, R.id.portrait_relativeLayout, R.id.portrateCurve_linearLayout);
        choose(page, R.id.landscape_relativeLayout, R.id.landscapeNormal_linearLayout);
        choose(page, R.id.side_relativeLayout, R.id.sideLeft_linearLayout);

        // The same checks run before and after the restart, so the choices hold both in memory and
        // in storage.
        assertRows(page);
        page = restartFromKeyboard();
        assertRows(page);
    }

    @Test
    public void closingAChoiceDialogKeepsTheStoredChoice() {
        SettingFragment page = openFromKeyboard();
        // The side is first set to right and then to last, so only the latest choice should
        // remain.
        choose(page, R.id.portrait_relativeLayout, R.id.portrateLast_linearLayout);
        choose(page, R.id.landscape_relativeLayout, R.id.landscapeCurve_linearLayout);
        choose(page, R.id.side_relativeLayout, R.id.sideRight_linearLayout);
        choose(page, R.id.side_relativeLayout, R.id.sideLast_linearLayout);

        // A close reports 1, the code of normal and right: it must not be taken as a choice.
        choose(page, R.id.portrait_relativeLayout, R.id.closeDialog_imageView);
        // Each close is made on a row whose stored choice differs from normal and from right, so a
        // close taken as a choice would show up.
        choose(page, R.id.landscape_relativeLayout, R.id.closeDialog_imageView);
        choose(page, R.id.side_relativeLayout, R.id.closeDialog_imageView);

        page = restartFromKeyboard();
        assertEquals("Last used type", text(page, R.id.portrait_textView));
        assertEquals(R.drawable.ic_portrait_last, icon(page, R.id.portrait_imageView));
        assertEquals("Curved", text(page, R.id.landscape_textView));
        assertEquals(R.drawable.ic_landscape_side, icon(page, R.id.landscape_imageView));
        assertEquals("Last used side", text(page, R.id.side_textView));
        assertEquals(R.drawable.ic_orientaion_both, icon(page, R.id.side_imageView));
        // The stored codes that match last used type, curved and last used side are 2, 0 and 2.
        assertEquals(2, Config.settings.getStylePortrait());
        assertEquals(0, Config.settings.getStyleLandscape());
        assertEquals(2, Config.settings.getSide());
    }

    @Test
    public void pageChangesOnlyItsFieldOnTheLatestStoredCopyAndFallsBackToDefaults() {
        SettingFragment page = openFromKeyboard();
        // The older settings screen stores a choice while the page is open.
        ActivityController<ir.draneza.rainbowkeyboard.activity.SettingActivity> older =
                Robolectric.buildActivity(ir.draneza.rainbowkeyboard.activity.SettingActivity.class).setup();
        choose(older.get().findViewById(R.id.portrait_relativeLayout), R.id.portrateCurve_linearLayout);
        older.pause().stop().destroy();
        // The page then turns sound off. After the restart both the curved choice and sound off
        // show, so the page changed only its own field on the copy stored most recently, instead
        // of writing back its older in-memory copy.
        page.getView().findViewById(R.id.sound_relativeLayout).performClick();
        page = restartFromKeyboard();
        assertEquals("Curved", text(page, R.id.portrait_textView));
        assertEquals("Off", text(page, R.id.sound_textView));

        // An unreadable stored entry reads as the defaults.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (preferences.getAll().get(key) instanceof String) {
                editor.putString(key, "not a stored setting");
            }
        }
        editor.commit();
        page = restartFromKeyboard();
        // With the stored entry unreadable, sound reads as On again and portrait as last used, the
        // defaults.
        assertEquals("On", text(page, R.id.sound_textView));
        assertEquals("Last used type", text(page, R.id.portrait_textView));
        assertTrue(Config.settings.isSoundFeedback());
        assertEquals(SettingModel.STYLE_PORTRAIT_LAST, Config.settings.getStylePortrait());
    }

    private static void assertRows(SettingFragment page) {
        assertEquals("Curved", text(page, R.id.portrait_textView));
        assertEquals(R.drawable.ic_portrait_side, icon(page, R.id.portrait_imageView));
        assertEquals("Normal", text(page, R.id.landscape_textView));
        assertEquals(R.drawable.ic_landscape_normal, icon(page, R.id.landscape_imageView));
        assertEquals("Left hand", text(page, R.id.side_textView));
        assertEquals(R.drawable.ic_orientaion_right, icon(page, R.id.side_imageView));
        assertEquals(SettingModel.STYLE_PORTRAIT_CURVE, Config.settings.getStylePortrait());
        assertEquals(SettingModel.STYLE_LANDSCAPE_NORMAL, Config.settings.getStyleLandscape());
        assertEquals(SettingModel.SIDE_LEFT, Config.settings.getSide());
    }

    /** Taps a row of the page, then an item of the dialog it opens; the dialog closes. */
    private static void choose(SettingFragment page, int row, int item) {
        choose(page.getView().findViewById(row), item);
    }

    /**
     * Used directly for a row of another screen. The dialog must be showing after the row tap and
     * gone after the item tap.
     */
    private static void choose(View row, int item) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(item).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Home as the keyboard's settings key starts it. */
    private SettingFragment openFromKeyboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("fromKeyboard", true);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Started from the keyboard, Home shows page 1 of the footer pager, the settings page.
        assertEquals(1, ((ViewPager) home.get().findViewById(R.id.footer_viewPager)).getCurrentItem());
        return shown(SettingFragment.class);
    }

    /** Closes Home, forgets the settings in memory, and opens Home anew. */
    private SettingFragment restartFromKeyboard() {
        home.pause().stop().destroy();
        Config.settings = new SettingModel();
        return openFromKeyboard();
    }

    /**
     * Returns the first fragment of the type that has a view. An instance whose view is not
     * created is skipped, and none at all fails the test.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(SettingFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Asserts that the image has a drawable, then returns the resource id it was created from, as
     * recorded by Robolectric's shadow.
     */
    private static int icon(SettingFragment page, int id) {
        ImageView image = page.getView().findViewById(id);
        assertNotNull(image.getDrawable());
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
