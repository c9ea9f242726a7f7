package ir.draneza.rainbowkeyboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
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

import java.lang.reflect.Constructor;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Purchase;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog;
import ir.draneza.rainbowkeyboard.helper.SettingsHelper;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.stubs.StoreBillingService;
import ir.draneza.rainbowkeyboard.stubs.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class PayBazaarActivityTest {
    static final String PURCHASE_FAILED = "فرایند خرید با شکست مواجه شد";
    static final String NOT_VALID = "فرآیند خرید معتبر نمی باشد ، دوباره تلاش کنید";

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
    public void menuPayBannerOpensBazaarAndABuyLeftWithoutPayingEndsUnpaid() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The demo ribbon's start dialog and the menu's pay banner both open the Bazaar screen.
        home.findViewById(R.id.demoBanner_triangularBannerView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payStart_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PayBazaarActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.peyBanner_relativeLayout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PayBazaarActivity.class.getName(), next.getComponent().getClassName());

        PayBazaarActivity pay = open(next);
        pay.findViewById(R.id.payBazzar_button).performClick();
        assertEquals(PayBazaarActivity.REQUEST_CODE_PURCHASE, shadowOf(pay).getLastIntentSenderRequest().requestCode);
        StoreBillingService.finishBuy(pay);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PURCHASE_FAILED, dialogText(R.id.messageAlarmDialog_textView));
        assertEquals("تلاش مجدد", ((Button) pay.findViewById(R.id.payBazzar_button)).getText().toString());
        assertFalse(new SettingsHelper(app).isPurchased());
    }

    @Test
    public void anOwnedPurchaseFailsTheStoreKeyCheckAndNeverReachesTheServer() throws Exception {
        store.addOwnedPurchase(purchaseJson("acc-1"), "c2lnbmF0dXJl");
        PayBazaarActivity pay = open(new Intent(app, PayBazaarActivity.class));
        // The key is empty, so the helper rejects the store's purchase: no verification request,
        // no account saved, the purchase stays unconsumed and the screen stays ready to buy.
        assertEquals("", BillingStore.getAccount() == null ? "" : BillingStore.getAccount());
        assertTrue(pay.findViewById(R.id.payBazzar_button).isEnabled());
        assertFalse(pay.purchaseInProgress);
        assertFalse(new SettingsHelper(app).isPurchased());
    }

    @Test
    public void serverRefusalAndDeviceLimitDialog() throws Exception {
        // Another device already sent a purchase of the account.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("DeviceUUID", "other-device").commit();
        BillingBindAPI.checkStatus(app);
        BillingModel other = new BillingModel();
        other.setBillingDeveloperPayload("acc-2");
        other.setBillingUUID("other-device");
        BillingBindAPI.loadDevices(other, app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("DeviceUUID").commit();

        store.addOwnedPurchase(purchaseJson("acc-1"), "sig");
        store.addOwnedPurchase(purchaseJson("acc-2"), "sig");
        PayBazaarActivity pay = open(new Intent(app, PayBazaarActivity.class));

        // A purchase past the store's check (none passes it with the empty key) goes to the server,
        // which refuses it; the screen says the purchase is not valid.
        pay.sendPurchaseToServer(null, purchase("acc-1"));
        ContactUsActivityTest.waitFor(() -> !pay.loadingDialog.isShowing());
        assertEquals(NOT_VALID, dialogText(R.id.messageAlarmDialog_textView));

        // The same account from another device: Block, the dialog lists the account's devices.
        pay.sendPurchaseToServer(null, purchase("acc-2"));
        ContactUsActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceSelectDialog);
        Dialog devices = ShadowDialog.getLatestDialog();
        assertEquals("acc-2", BillingStore.getAccount());
        RecyclerView recycler = devices.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(android.os.Build.MODEL, ((TextView) recycler.getChildAt(0).findViewById(R.id.deviceModel_textView)).getText().toString());

        // Tapping the device asks the server to move the licence; it refuses.
        recycler.getChildAt(0).performClick();
        ContactUsActivityTest.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof DeviceSelectDialog)
                && NOT_VALID.equals(dialogText(R.id.messageAlarmDialog_textView)));
        assertEquals(2, server.devices().size());
        assertFalse(new SettingsHelper(app).isPurchased());

        // Block again, then "new": the purchase is consumed and bought again.
        ShadowDialog.reset();
        pay.sendPurchaseToServer(null, purchase("acc-2"));
        ContactUsActivityTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceSelectDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.new_button).performClick();
        ContactUsActivityTest.waitFor(() -> shadowOf(pay).getLastIntentSenderRequest() != null);
        assertTrue(store.consumePurchase(3, app.getPackageName(), "token-acc-2") != 0);
        StoreBillingService.finishBuy(pay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PURCHASE_FAILED, dialogText(R.id.messageAlarmDialog_textView));
        assertFalse(new SettingsHelper(app).isPurchased());
    }

    @Test
    public void unreachableServerDuringVerificationAsksToTryAgain() throws Exception {
        PayBazaarActivity pay = open(new Intent(app, PayBazaarActivity.class));
        server.stop();
        pay.sendPurchaseToServer(null, purchase("acc-1"));
        ContactUsActivityTest.waitFor(() -> !pay.loadingDialog.isShowing());
        assertEquals("خرید با موفقیت انجام شد ولی فرایند فعال سازی با خطا مواجه شد ، دوباره تلاش کنید", dialogText(R.id.messageAlarmDialog_textView));
        assertEquals("تلاش مجدد", ((Button) pay.findViewById(R.id.payBazzar_button)).getText().toString());
        startStandIns();
    }

    static String purchaseJson(String account) {
        return "{\"productId\":\"keyboard_premium_1_d01Pvq32W7\",\"purchaseToken\":\"token-" + account
                + "\",\"purchaseState\":0,\"purchaseTime\":1700000000000,\"developerPayload\":\"" + account + "\"}";
    }

    /**
     * The purchase as the helper would hand it on after its signature check.
     */
    static Purchase purchase(String account) throws Exception {
        Constructor<ir.draneza.rainbowkeyboard.billing.myket.util.Purchase> constructor =
                ir.draneza.rainbowkeyboard.billing.myket.util.Purchase.class.getDeclaredConstructor(String.class, String.class);
        constructor.setAccessible(true);
        return constructor.newInstance("inapp", purchaseJson(account));
    }

    static PayBazaarActivity open(Intent intent) {
        PayBazaarActivity pay = Robolectric.buildActivity(PayBazaarActivity.class, intent).setup().get();
        ContactUsActivityTest.waitFor(() -> !pay.loadingDialog.isShowing());
        return pay;
    }

    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView text = dialog.findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
