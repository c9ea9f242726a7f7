/*
 * Drives HomeActivity under Robolectric with a paused main looper, so each interaction is followed
 * by idle() to advance the clock and run the animations and posted work it triggers. The tests
 * cover the theme list's select-then-apply clicks and the locked theme, the test field panel and
 * how back and pausing close it, the exit dialog, back on the pager, the small-screen warning and
 * its remember choice, and the phone state permission with the device report sent to a local
 * VendorServer. Several tests open a second Home to check what was kept in Config.settings and
 * RunStateStore.
 */
package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialog;
import ir.draneza.rainbowkeyboard.dialog.ExitDialog;
import ir.draneza.rainbowkeyboard.dialog.PeyStartDialog;
import ir.draneza.rainbowkeyboard.storage.RunStateStore;
import ir.draneza.rainbowkeyboard.stubs.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Suffix appended to the name of a theme that needs no purchase; the locked theme's name in
     * the lock test is compared without it.
     */
    static final String FREE = " ( \u067e\u0648\u0633\u062a\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646 ) ";

    @Test
    public void themeListSelectsThenAppliesAnUnlockedTheme() {
        HomeActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.theme_recyclerview);
        TextView name = home.findViewById(R.id.themeName_textView);
        // Four rows are bound at the default screen size; row 1 is the Dark theme and row 3 the
        // Rose theme used by the lock test.
        assertEquals(4, list.getChildCount());
        assertEquals("\u067e\u06cc\u0634\u0641\u0631\u0636 - Default" + FREE, name.getText().toString());

        // The first click on row 1 only previews it: the name, the row's accept label and the
        // images change while Config.settings still reports theme 1, as asserted below.
        list.getChildAt(1).performClick();
        // 400 ms lets the image crossfade finish, which the alpha of 1 below confirms.
        idle(400);
        assertEquals("\u062a\u06cc\u0631\u0647 - Dark" + FREE, name.getText().toString());
        // The name is laid out wide enough to show whole.
        assertTrue(name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight() >= name.getPaint().measureText(name.getText().toString()));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.accept_textView).getVisibility());
        // The new theme's image sits in front and the previously shown one behind it.
        assertEquals(R.drawable.theme_img_2, shadowOf(((ImageView) home.findViewById(R.id.themeImage_imageView)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.theme_img_1, shadowOf(((ImageView) home.findViewById(R.id.themeImageBackImage_imageView)).getDrawable()).getCreatedFromResId());
        assertEquals(1f, home.findViewById(R.id.themeImage_imageView).getAlpha(), 0f);
        assertEquals(1, ir.draneza.rainbowkeyboard.Config.settings.getThemeID());

        // A second click on the already previewed row applies it, which shows as theme ID 2 and
        // the accept check icon on the row.
        list.getChildAt(1).performClick();
        idle(400);
        assertEquals(2, ir.draneza.rainbowkeyboard.Config.settings.getThemeID());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.accept_imageView).getVisibility());

        // The choice is stored: a new Home marks theme 2 as current.
        assertEquals("\u062a\u06cc\u0631\u0647 - Dark" + FREE, ((TextView) openHome().findViewById(R.id.themeName_textView)).getText().toString());
    }

    @Test
    public void lockedThemeShowsItsLockAndIsNotAppliedWhileUnpaid() {
        HomeActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.theme_recyclerview);
        View rose = list.getChildAt(3);
        assertEquals(View.GONE, rose.findViewById(R.id.lock_imageView).getVisibility());

        // After both clicks the locked row shows its lock instead of the accept label, and the
        // theme ID stays at 1.
        rose.performClick();
        idle(400);
        rose.performClick();
        idle(400);
        assertEquals(View.VISIBLE, rose.findViewById(R.id.lock_imageView).getVisibility());
        assertEquals(View.GONE, rose.findViewById(R.id.accept_textView).getVisibility());
        assertEquals("\u0631\u0632 - Rose", ((TextView) home.findViewById(R.id.themeName_textView)).getText().toString());
        assertEquals(1, ir.draneza.rainbowkeyboard.Config.settings.getThemeID());
    }

    @Test
    public void testRowSlidesInTheFieldAndShowsTheKeyboardUntilClosed() {
        HomeActivity home = openHome();
        View panel = home.findViewById(R.id.testLayout_linearLayout);
        assertEquals(View.GONE, panel.getVisibility());

        // Clicking the test row slides the panel in, focuses the edit text and raises the soft
        // keyboard; 500 ms covers the slide.
        home.findViewById(R.id.test_linearLayout).performClick();
        idle(500);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(home.findViewById(R.id.test_editText).hasFocus());
        assertTrue(shadowOf(imm()).isSoftInputVisible());

        home.findViewById(R.id.testClose_imageView).performClick();
        idle(500);
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(shadowOf(imm()).isSoftInputVisible());
    }

    @Test
    public void backAndLeavingCloseTheTestFieldBeforeAnythingElse() {
        // A controller is kept so the same activity can be paused later in this test.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        idle(100);
        View panel = home.findViewById(R.id.testLayout_linearLayout);
        // Remembered to prove that back did not open the exit dialog while the test panel was
        // showing.
        Dialog before = ShadowDialog.getLatestDialog();

        home.findViewById(R.id.test_linearLayout).performClick();
        idle(500);
        // With the panel open, back closes it and hides the keyboard instead of asking to exit.
        home.onBackPressed();
        idle(500);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(shadowOf(imm()).isSoftInputVisible());

        home.findViewById(R.id.test_linearLayout).performClick();
        idle(500);
        // Pausing also closes an open panel and hides the keyboard.
        controller.pause();
        idle(500);
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(shadowOf(imm()).isSoftInputVisible());
    }

    @Test
    public void backOnTheMenuPageAsksBeforeLeaving() {
        HomeActivity home = openHome();

        // On page 0 back shows ExitDialog; its close icon dismisses only the dialog, while its
        // exit button also finishes Home.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        exit.findViewById(R.id.closeDialog_imageView).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.exit_button).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnTheSettingsPageReturnsToTheMenu() {
        HomeActivity home = openHome();
        ViewPager pager = home.findViewById(R.id.footer_viewPager);
        // Page 1 of the footer pager is the settings page; 1000 ms lets the page scroll settle.
        pager.setCurrentItem(1);
        idle(1000);
        Dialog before = ShadowDialog.getLatestDialog();

        // Back here scrolls to page 0 without showing a dialog or finishing.
        home.onBackPressed();
        idle(1000);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(home.isFinishing());
    }

    @Test
    public void smallScreenWarnsUntilTheUserAsksNotToBeReminded() {
        HomeActivity home = openHome();
        // At the default Robolectric screen size Home opens an AlarmDialog warning at once, with
        // the remember row visible.
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertTrue(alarm instanceof AlarmDialog && alarm.isShowing());
        assertEquals("\u0646\u0627\u0633\u0627\u0632\u06af\u0627\u0631\u06cc \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627",
                ((TextView) alarm.findViewById(R.id.titleAlarmDialog_textView)).getText().toString());
        assertEquals("\u0639\u062f\u0645 \u0646\u0645\u0627\u06cc\u0634 \u06a9\u06cc\u0628\u0648\u0631\u062f \u0645\u0646\u062d\u0646\u06cc \u062f\u0631 \u062d\u0627\u0644\u062a \u0627\u0641\u0642\u06cc\n\r",
                ((TextView) alarm.findViewById(R.id.messageAlarmDialog_textView)).getText().toString());
        assertEquals(View.VISIBLE, alarm.findViewById(R.id.remember_linearLayout).getVisibility());

        ((CheckBox) alarm.findViewById(R.id.remember_checkBox)).setChecked(true);
        alarm.findViewById(R.id.accept_button).performClick();
        assertFalse(alarm.isShowing());
        assertFalse(RunStateStore.isAlarmShow());

        openHome();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PeyStartDialog);
    }

    @Test
    public void warningClosedOrAcceptedUncheckedComesBackNextTime() {
        openHome();
        // Closing with the icon keeps the warning flag set.
        ShadowDialog.getLatestDialog().findViewById(R.id.closeDialog_imageView).performClick();
        assertTrue(RunStateStore.isAlarmShow());

        openHome();
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertTrue(alarm instanceof AlarmDialog);
        // Accepting without checking remember also keeps it set, so the third Home warns again.
        alarm.findViewById(R.id.accept_button).performClick();
        assertTrue(RunStateStore.isAlarmShow());

        openHome();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlarmDialog);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void tallScreenGetsNoWarning() {
        openHome();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PeyStartDialog);
    }

    @Test
    public void phoneStateIsAskedForAndARefusalClosesHome() {
        HomeActivity home = openHome();
        // Home requests READ_PHONE_STATE on opening, under its own request code.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(HomeActivity.REQUEST_READ_PHONE_STATE, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

        // Feeding back a denial finishes Home before the first run time is recorded, so it stays
        // 0.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(home.isFinishing());
        assertEquals(0L, (long) RunStateStore.getFirstRunTime());
    }

    @Test
    public void grantedPhoneStateSendsTheDeviceUntilTheServerHasIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // This server is started and stopped at once so its base URL has nothing listening, making
        // the first device report fail.
        VendorServer gone = new VendorServer();
        gone.start();
        gone.stop();
        VendorServer server = new VendorServer();
        server.start();
        try {
            // The rainbow.baseUrl system property points the app's requests at the local server.
            System.setProperty("rainbow.baseUrl", gone.baseUrl());
            HomeActivity home = openHome();
            // The real sleep gives the background request time to fail before the main looper runs
            // its result.
            Thread.sleep(500);
            idle(1000);
            // A failed report leaves isSendDevice false, yet the first run time is already set and
            // Home stays open.
            assertFalse(RunStateStore.isSendDevice());
            long firstRun = RunStateStore.getFirstRunTime();
            assertTrue(firstRun > 0);
            assertFalse(home.isFinishing());

            System.setProperty("rainbow.baseUrl", server.baseUrl());
            openHome();
            // With a live server the second Home reports the device once and sets isSendDevice.
            ContactUsActivityTest.waitFor(RunStateStore::isSendDevice);
            assertEquals(1, server.devices().size());

            // A third Home sends nothing more once the flag is set and keeps the first run time
            // from the first Home.
            openHome();
            Thread.sleep(500);
            idle(1000);
            assertEquals(1, server.devices().size());
            assertEquals(firstRun, (long) RunStateStore.getFirstRunTime());
        } finally {
            // The stopped server needs no cleanup; clearing the property keeps later tests from
            // inheriting the local address.
            server.stop();
            System.clearProperty("rainbow.baseUrl");
        }
    }

    /**
     * setup() runs the activity through create, start and resume, then 100 ms of idling runs what
     * those steps posted, such as the first dialog.
     */
    static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(100);
        return home;
    }

    static InputMethodManager imm() {
        return (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due within it.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
