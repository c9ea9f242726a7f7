/*
 * Runs the buy-without-paying flow on the Myket, IranApps and Avval screens, each reached from
 * HomeActivity after switching the static Config.market, and checks that none of them accepts a
 * seeded owned purchase. It reuses PayBazaarActivityTest's helpers and MainMenuFragmentTest's
 * openHome, with the same billing service registered before each test.
 */
package ir.draneza.rainbowkeyboard.activity;

import static ir.draneza.rainbowkeyboard.activity.PayBazaarActivityTest.PURCHASE_FAILED;
import static ir.draneza.rainbowkeyboard.activity.PayBazaarActivityTest.dialogText;
import static ir.draneza.rainbowkeyboard.activity.PayBazaarActivityTest.open;
import static ir.draneza.rainbowkeyboard.activity.PayBazaarActivityTest.purchaseJson;
import static ir.draneza.rainbowkeyboard.fragments.MainMenuFragmentTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Function;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.dialog.ProgressDialog;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.stubs.StoreBillingService;

/**
 * Myket, IranApps and Avval, each opened from the menu's pay banner when Config.market names that store.
 */
@RunWith(RobolectricTestRunner.class)
public class PayStoresTest {
    Application app;
    StoreBillingService store;

    /**
     * A new store per test, as in PayBazaarActivityTest.
     */
    @Before
    public void startStore() {
        app = RuntimeEnvironment.getApplication();
        store = StoreBillingService.registerForAllStores(app);
    }

    /**
     * Config.market is static and outlives the test, so it is put back to bazaar or later tests
     * would open the wrong store's screen.
     */
    @After
    public void restoreMarket() {
        Config.market = Config.marketList.bazaar;
    }

    @Test
    public void myket() {
        // The market must be set before openHome so the banner targets the Myket screen.
        Config.market = Config.marketList.myket;
        buyFromPayBanner(openHome(), PayMyketActivity.class, a -> a.progressDialog);
    }

    @Test
    public void iranApps() {
        Config.market = Config.marketList.iranaps;
        buyFromPayBanner(openHome(), PayIranAppsActivity.class, a -> a.progressDialog);
    }

    @Test
    public void avvalMarket() {
        Config.market = Config.marketList.avvalmarket;
        HomeActivity home = openHome();
        // The demo ribbon's start dialog opens the same screen as the banner.
        home.findViewById(R.id.demoBanner_triangularBannerView).performClick();
        // The start button of the dialog the ribbon opened must start PayAvvalMarketActivity;
        // getNextStartedActivity consumes that intent, so the banner's intent is the next one
        // read.
        ShadowDialog.getLatestDialog().findViewById(R.id.payStart_button).performClick();
        assertEquals(PayAvvalMarketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        buyFromPayBanner(home, PayAvvalMarketActivity.class, a -> a.loadingDialog);
    }

    @Test
    public void ownedPurchasesFailTheStoreKeyCheckOnOpening() throws Exception {
        store.addOwnedPurchase(purchaseJson("acc-1"), "c2lnbmF0dXJl");
        // Each screen is opened directly and waited on until its loading dialog closes, so the
        // assertions below see each one after start-up.
        PayMyketActivity myket = open(PayMyketActivity.class, new Intent(app, PayMyketActivity.class), a -> a.progressDialog);
        PayIranAppsActivity iranApps = open(PayIranAppsActivity.class, new Intent(app, PayIranAppsActivity.class), a -> a.progressDialog);
        PayAvvalMarketActivity avval = open(PayAvvalMarketActivity.class, new Intent(app, PayAvvalMarketActivity.class), a -> a.loadingDialog);
        // Nothing was sent for verification: the account is saved only on sending.
        assertTrue(BillingStore.getAccount() == null || BillingStore.getAccount().isEmpty());
        // Myket and IranApps track a pending buy in purchasePending, Avval in purchaseInProgress;
        // all three must be idle.
        assertFalse(myket.purchasePending || iranApps.purchasePending || avval.purchaseInProgress);
        assertFalse(new SettingsHelper(app).isPurchased());
    }

    /**
     * The menu's pay banner opens the store's screen; its pay button starts the store's buy screen,
     * and left without paying, the buy fails.
     */
    <A extends Activity> void buyFromPayBanner(HomeActivity home, Class<A> type, Function<A, ProgressDialog> loading) {
        // The banner click starts the screen for Config.market; that intent is read back and then
        // built into a real activity by open.
        home.findViewById(R.id.peyBanner_relativeLayout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        A pay = open(type, next, loading);
        // The pay button starts the store's buy screen, finishBuy returns without paying, and
        // idling runs the result handling.
        pay.findViewById(R.id.payBazzar_button).performClick();
        StoreBillingService.finishBuy(pay);
        shadowOf(Looper.getMainLooper()).idle();
        // Each store screen must end like Bazaar's: the same failure message, the retry label and
        // no purchase saved.
        assertEquals(PURCHASE_FAILED, dialogText(R.id.messageAlarmDialog_textView));
        assertEquals("تلاش مجدد", ((Button) pay.findViewById(R.id.payBazzar_button)).getText().toString());
        assertFalse(new SettingsHelper(app).isPurchased());
    }
}
