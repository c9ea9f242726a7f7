/*
 * Robolectric tests for AboutActivity's three link rows. With a store app installed, each row
 * starts an activity aimed at that store's package with a details link. Without one, each row
 * shows a toast and starts nothing. With Config.market switched to myket, the rows use comment and
 * developer-page links instead. Config.market is static state shared by all tests, so
 * restoreMarket puts it back after each one.
 */
package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    static final String PACKAGE = "ir.draneza.rainbowkeyboard";

    /**
     * Config.market outlives the test, so without this reset the myket test would change the links
     * that later tests expect.
     */
    @After
    public void restoreMarket() {
        Config.market = Config.marketList.bazaar;
    }

    @Test
    public void rowsOpenTheStorePagesAndUpCloses() {
        // Once checkActivities is on, the activity's link intents resolve only if they match this
        // action, the default category and the "bazaar" scheme.
        install("com.farsitel.bazaar", Intent.ACTION_EDIT, "bazaar");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // Each row must point to the same details page. Taking each started intent off the queue
        // makes the next iteration see only its own.
        for (int row : new int[]{R.id.appLink_relativeLayout, R.id.coLink_relativeLayout, R.id.likeLink_relativeLayout}) {
            about.findViewById(row).performClick();
            Intent link = shadowOf(about).getNextStartedActivity();
            assertEquals("com.farsitel.bazaar", link.getPackage());
            assertEquals("bazaar://details?id=" + PACKAGE, link.getDataString());
        }
        // No toast means every row's intent resolved.
        assertNull(ShadowToast.getLatestToast());

        // android.R.id.home is the up item, and selecting it must finish the activity.
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    @Test
    public void withoutTheStoreAppEachRowSaysSoAndStays() {
        // No store activity is registered and unresolvable starts now fail, so each row must fall
        // back to the toast text below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String noBazaar = "\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0628\u0627\u0632\u0627\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!";
        for (int row : new int[]{R.id.appLink_relativeLayout, R.id.coLink_relativeLayout, R.id.likeLink_relativeLayout}) {
            // Reset so each row is checked against its own toast and not one left by the previous
            // row.
            ShadowToast.reset();
            about.findViewById(row).performClick();
            assertEquals(noBazaar, ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(about).getNextStartedActivity());
        assertFalse(about.isFinishing());
    }

    @Test
    public void myketRowsOpenItsCommentAndDeveloperPages() {
        // No store is installed and activity checking stays off here, so the intents are recorded
        // whether or not anything handles them.
        Config.market = Config.marketList.myket;
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("myket://comment?id=" + PACKAGE, click(about, R.id.appLink_relativeLayout).getDataString());
        assertEquals("http://myket.ir/DeveloperApps.aspx?Packagename=" + PACKAGE, click(about, R.id.coLink_relativeLayout).getDataString());
        assertEquals("myket://comment?id=" + PACKAGE, click(about, R.id.likeLink_relativeLayout).getDataString());
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    static Intent click(AboutActivity about, int row) {
        about.findViewById(row).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    /** Puts a store app on the device that takes the given links, and makes unknown links fail. */
    static void install(String store, String action, String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName page = new ComponentName(store, store + ".Main");
        pm.addActivityIfNotPresent(page);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity carry CATEGORY_DEFAULT and match only filters
        // that declare it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // Any failure while registering the filter is rethrown unchecked, so the test stops at
        // once.
        try {
            pm.addIntentFilterForActivity(page, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Turned on last, so from here intents that no registered filter takes fail instead of
        // being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }
}
