/*
 * Checks the main menu of HomeActivity. It covers where each row and banner leads for an unpaid
 * install, that the settings row moves the footer pager to page 1, and how the demo ribbon and the
 * start dialog send the user to PayBazaarActivity. openHome builds Home, runs 100 ms of
 * main-looper time and clears the activities started meanwhile, so click sees only the intent its
 * own tap started. Config.market is a static shared by all tests; restoreMarket puts it back to
 * bazaar after each one, because the first test expects the bazaar links.
 */
package ir.draneza.rainbowkeyboard.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.activity.AboutActivity;
import ir.draneza.rainbowkeyboard.activity.ContactUsActivity;
import ir.draneza.rainbowkeyboard.activity.HomeActivity;
import ir.draneza.rainbowkeyboard.activity.PayBazaarActivity;
import ir.draneza.rainbowkeyboard.activity.TrainingActivity;
import ir.draneza.rainbowkeyboard.dialog.PeyStartDialog;
import ir.draneza.rainbowkeyboard.view.TriangularBannerView;

@RunWith(RobolectricTestRunner.class)
public class MainMenuFragmentTest {

    /**
     * Application id that the store links end with.
     */
    static final String PACKAGE = "ir.draneza.rainbowkeyboard";

    @After
    public void restoreMarket() {
        Config.market = Config.marketList.bazaar;
    }

    @Test
    public void menuRowsBannersAndDemoRibbonOpenTheirScreens() {
        HomeActivity home = openHome();
        // For an unpaid install the pay banner is shown and the other banner is gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.peyBanner_relativeLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.showBanner_relativeLayout).getVisibility());

        Intent training = click(home, R.id.training_linearLayout);
        assertEquals(TrainingActivity.class.getName(), training.getComponent().getClassName());
        // Training is opened with "finished" set to true.
        assertTrue(training.getBooleanExtra("finished", false));
        assertEquals(ContactUsActivity.class.getName(), click(home, R.id.contactUs_linearLayout).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(home, R.id.about_linearLayout).getComponent().getClassName());
        Intent rate = click(home, R.id.like_linearLayout);
        // The rate row targets the bazaar app by package, with a details link for this application
        // id.
        assertEquals("com.farsitel.bazaar", rate.getPackage());
        assertEquals("bazaar://details?id=" + PACKAGE, rate.getDataString());
        assertEquals(PayBazaarActivity.class.getName(), click(home, R.id.peyBanner_relativeLayout).getComponent().getClassName());

        home.findViewById(R.id.setting_linearLayout).performClick();
        // Lets a second of posted work from the tap run before the pager's current item is read.
        idle(1000);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.footer_viewPager)).getCurrentItem());

        TriangularBannerView ribbon = home.findViewById(R.id.demoBanner_triangularBannerView);
        assertEquals(View.VISIBLE, ribbon.getVisibility());
        assertEquals("DEMO", ribbon.getBannerText());
        ribbon.performClick();
        // Tapping the ribbon shows a PeyStartDialog at once, and its pay button both closes it and
        // starts the pay screen.
        Dialog start = ShadowDialog.getLatestDialog();
        assertTrue(start instanceof PeyStartDialog && start.isShowing());
        start.findViewById(R.id.payStart_button).performClick();
        assertFalse(start.isShowing());
        assertEquals(PayBazaarActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startDialogOpensWhileUnpaidAndItsCloseIconOnlyCloses() {
        HomeActivity home = openHome();
        // Opening Home while unpaid already shows the start dialog. The last PeyStartDialog among
        // the shown dialogs is kept.
        Dialog start = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof PeyStartDialog) {
                start = shown;
            }
        }
        assertTrue(start.isShowing());
        start.findViewById(R.id.closeDialog_imageView).performClick();
        assertFalse(start.isShowing());
        // Closing by the icon records CANCEL and starts nothing, unlike the pay button.
        assertEquals(PeyStartDialog.DialogViewResult.CANCEL, ((PeyStartDialog) start).getResult());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateRowFollowsTheConfiguredMarket() {
        // The rate link changes with the market in force when Home is built: a comment link for
        // myket, and a package plus an app link asking for a comment for iranaps.
        Config.market = Config.marketList.myket;
        HomeActivity home = openHome();
        assertEquals("myket://comment?id=" + PACKAGE, click(home, R.id.like_linearLayout).getDataString());

        Config.market = Config.marketList.iranaps;
        home = openHome();
        Intent rate = click(home, R.id.like_linearLayout);
        assertEquals("ir.tgbs.android.iranapp", rate.getPackage());
        assertEquals("iranapps://app/" + PACKAGE + "?a=comment&r=5", rate.getDataString());
    }

    /**
     * Returns the next started intent, or null if the tap started nothing.
     */
    static Intent click(Activity home, int row) {
        home.findViewById(row).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    public static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(100);
        // Home's start asks for READ_PHONE_STATE, which shows as a started activity.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due by then.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
