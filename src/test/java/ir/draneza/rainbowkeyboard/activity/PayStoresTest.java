package ir.draneza.rainbowkeyboard.activity;

import static ir.draneza.rainbowkeyboard.activity.PayBazaarActivityTest.NOT_VALID;
import static ir.draneza.rainbowkeyboard.activity.PayBazaarActivityTest.PURCHASE_FAILED;
import static ir.draneza.rainbowkeyboard.activity.PayBazaarActivityTest.dialogText;
import static ir.draneza.rainbowkeyboard.activity.PayBazaarActivityTest.purchaseJson;
import static ir.draneza.rainbowkeyboard.activity.ContactUsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BiConsumer;
import java.util.function.Function;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog;
import ir.draneza.rainbowkeyboard.dialog.ProgressDialog;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.stubs.StoreBillingService;
import ir.draneza.rainbowkeyboard.stubs.VendorServer;

/**
 * Myket, IranApps and Avval, each opened directly as it is when Config.market names that store.
 */
@RunWith(RobolectricTestRunner.class)
public class PayStoresTest {
    Application app;
    VendorServer server;
    StoreBillingService store;

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new VendorServer();
        server.start();
        System.setProperty("rainbow.baseUrl", server.baseUrl());
        store = StoreBillingService.registerForAllStores(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void myket() throws Exception {
        buyRefuseAndDeviceLimit(PayMyketActivity.class, a -> a.progressDialog, (a, p) -> a.onPurchaseVerified(null, p));
    }

    @Test
    public void iranApps() throws Exception {
        buyRefuseAndDeviceLimit(PayIranAppsActivity.class, a -> a.progressDialog, (a, p) -> a.onPurchaseVerified(null, p));
    }

    @Test
    public void avvalMarket() throws Exception {
        buyRefuseAndDeviceLimit(PayAvvalMarketActivity.class, a -> a.loadingDialog, (a, p) -> a.sendPurchaseToServer(null, p));
    }

    @Test
    public void ownedPurchasesFailTheStoreKeyCheckOnOpening() throws Exception {
        store.addOwnedPurchase(purchaseJson("acc-1"), "c2lnbmF0dXJl");
        PayMyketActivity myket = open(PayMyketActivity.class, a -> a.progressDialog);
        PayIranAppsActivity iranApps = open(PayIranAppsActivity.class, a -> a.progressDialog);
        PayAvvalMarketActivity avval = open(PayAvvalMarketActivity.class, a -> a.loadingDialog);
        // Nothing was sent for verification: the account is saved only on sending.
        assertTrue(BillingStore.getAccount() == null || BillingStore.getAccount().isEmpty());
        assertFalse(myket.purchasePending || iranApps.purchasePending || avval.purchaseInProgress);
        assertFalse(new SettingsHelper(app).isPurchased());
    }

    <A extends Activity> void buyRefuseAndDeviceLimit(Class<A> type, Function<A, ProgressDialog> loading, BiConsumer<A, Purchase> verify) throws Exception {
        // The pay button starts the store's buy screen; left without paying, the buy fails.
        A pay = open(type, loading);
        pay.findViewById(R.id.payBazzar_button).performClick();
        StoreBillingService.finishBuy(pay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PURCHASE_FAILED, dialogText(R.id.messageAlarmDialog_textView));
        assertEquals("تلاش مجدد", ((Button) pay.findViewById(R.id.payBazzar_button)).getText().toString());

        // A purchase past the store's check goes to the server, which refuses it.
        verify.accept(pay, purchase("acc-1"));
        waitFor(() -> !loading.apply(pay).isShowing());
        assertEquals(NOT_VALID, dialogText(R.id.messageAlarmDialog_textView));

        // Another device sent the same account: Block lists it; tapping it asks the server to move
        // the licence, which it refuses.
        registerOtherDevice("acc-2");
        store.addOwnedPurchase(purchaseJson("acc-2"), "sig");
        verify.accept(pay, purchase("acc-2"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceSelectDialog);
        assertEquals("acc-2", BillingStore.getAccount());
        RecyclerView recycler = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(android.os.Build.MANUFACTURER, ((TextView) recycler.getChildAt(0).findViewById(R.id.deviceManufacturer_textView)).getText().toString());
        recycler.getChildAt(0).performClick();
        waitFor(() -> NOT_VALID.equals(dialogText(R.id.messageAlarmDialog_textView)) && !loading.apply(pay).isShowing());

        // Block again, then "new": consumed at the store and bought again, which ends unpaid.
        verify.accept(pay, purchase("acc-2"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceSelectDialog);
        Object firstBuy = shadowOf(pay).getLastIntentSenderRequest();
        ShadowDialog.getLatestDialog().findViewById(R.id.new_button).performClick();
        waitFor(() -> shadowOf(pay).getLastIntentSenderRequest() != firstBuy);
        StoreBillingService.finishBuy(pay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PURCHASE_FAILED, dialogText(R.id.messageAlarmDialog_textView));
        assertFalse(new SettingsHelper(app).isPurchased());
    }

    void registerOtherDevice(String account) {
        String uuid = "other-" + account;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("DeviceUUID", uuid).commit();
        BillingBindAPI.checkStatus(app);
        BillingModel other = new BillingModel();
        other.setBillingDeveloperPayload(account);
        other.setBillingUUID(uuid);
        BillingBindAPI.loadDevices(other, app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("DeviceUUID").commit();
    }

    static Purchase purchase(String account) throws Exception {
        return (Purchase) PayBazaarActivityTest.purchase(account);
    }

    static <A extends Activity> A open(Class<A> type, Function<A, ProgressDialog> loading) {
        A pay = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        waitFor(() -> !loading.apply(pay).isShowing());
        return pay;
    }
}
