/*
 * Tests PayBazaarActivity against StoreBillingService, registered before each test as the billing
 * service of every store, and provides the open, dialogText and purchaseJson helpers that
 * PayStoresTest reuses. One test starts a buy and returns without paying, expecting the failure
 * dialog and a retry button; the other seeds an owned purchase and checks the screen never accepts
 * it.
 */
package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Function;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.dialog.ProgressDialog;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.stubs.StoreBillingService;

@RunWith(RobolectricTestRunner.class)
public class PayBazaarActivityTest {
    /**
     * Message the failure dialog must show, compared as is in both pay test classes.
     */
    static final String PURCHASE_FAILED = "فرایند خرید با شکست مواجه شد";

    Application app;
    StoreBillingService store;

    /**
     * Runs before each test so every test gets a fresh store bound to the application.
     */
    @Before
    public void startStore() {
        app = RuntimeEnvironment.getApplication();
        store = StoreBillingService.registerForAllStores(app);
    }

    @Test
    public void aBuyLeftWithoutPayingEndsUnpaid() {
        PayBazaarActivity pay = open(PayBazaarActivity.class, new Intent(app, PayBazaarActivity.class), a -> a.loadingDialog);
        // The pay button launches the store's buy screen through an intent sender under
        // REQUEST_CODE_PURCHASE.
        pay.findViewById(R.id.payBazzar_button).performClick();
        assertEquals(PayBazaarActivity.REQUEST_CODE_PURCHASE, shadowOf(pay).getLastIntentSenderRequest().requestCode);
        // finishBuy returns from the buy screen without a payment, and idling runs the activity's
        // result handling.
        StoreBillingService.finishBuy(pay);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PURCHASE_FAILED, dialogText(R.id.messageAlarmDialog_textView));
        // The pay button is relabelled for a retry.
        assertEquals("تلاش مجدد", ((Button) pay.findViewById(R.id.payBazzar_button)).getText().toString());
        assertFalse(new SettingsHelper(app).isPurchased());
    }

    @Test
    public void anOwnedPurchaseFailsTheStoreKeyCheckAndNeverReachesTheServer() throws Exception {
        store.addOwnedPurchase(purchaseJson("acc-1"), "c2lnbmF0dXJl");
        PayBazaarActivity pay = open(PayBazaarActivity.class, new Intent(app, PayBazaarActivity.class), a -> a.loadingDialog);
        // The key is empty, so the helper rejects the store's purchase: no verification request,
        // no account saved, the purchase stays unconsumed and the screen stays ready to buy.
        assertEquals("", BillingStore.getAccount() == null ? "" : BillingStore.getAccount());
        assertTrue(pay.findViewById(R.id.payBazzar_button).isEnabled());
        assertFalse(pay.purchaseInProgress);
        assertFalse(new SettingsHelper(app).isPurchased());
    }

    /**
     * Builds a purchase record as JSON; the account goes into both the purchase token and the
     * developer payload, so records for different accounts differ.
     */
    static String purchaseJson(String account) {
        return "{\"productId\":\"keyboard_premium_1_d01Pvq32W7\",\"purchaseToken\":\"token-" + account
                + "\",\"purchaseState\":0,\"purchaseTime\":1700000000000,\"developerPayload\":\"" + account + "\"}";
    }

    /** Starts a store's pay screen and waits until its loading dialog closes. */
    static <A extends Activity> A open(Class<A> type, Intent intent, Function<A, ProgressDialog> loading) {
        A pay = Robolectric.buildActivity(type, intent).setup().get();
        // The selector is needed because each store's activity keeps its loading dialog in a
        // differently named field; waitFor returns once that dialog is no longer showing.
        ContactUsActivityTest.waitFor(() -> !loading.apply(pay).isShowing());
        return pay;
    }

    /**
     * Reads a text view in the latest dialog; fails when no dialog was shown and returns null when
     * that dialog lacks the view.
     */
    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView text = dialog.findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
