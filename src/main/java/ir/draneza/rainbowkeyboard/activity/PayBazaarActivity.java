/*
 * Drives the paid-upgrade screen against a market's in-app billing. It uses the same flow and
 * state codes as the screen built on BillingHelper, but builds an IabHelper from only the context
 * and key. onCreate fills the views from BillingStore and starts helper setup, and results go to
 * listener objects built with this activity. sendPurchaseToServer packs a finished purchase into a
 * BillingModel and runs a BillingLoadTask that reports to verifyListener. showStatusDialog maps
 * state codes to alerts, button changes, or the start of a purchase flow.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.ConsumeFinishedListener;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabHelper;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Purchase;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.PurchaseFinishedListener;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.QueryInventoryFinishedListener;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.SetupFinishedListener;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.SkuDetails;
import ir.draneza.rainbowkeyboard.bindAPI.BillingLoadTask;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingCompleteListener;
import ir.draneza.rainbowkeyboard.bindAPI.OnDeviceListResultListener;
import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialog;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialog.DialogAlarmTypeEnum;
import ir.draneza.rainbowkeyboard.dialog.ProgressDialog;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

import java.net.URLDecoder;

/**
 * مدیریت ارتباط با بازار و اعمال عملیاتهای کاربر و هندل کردن رویداد های
 *
 */
public class PayBazaarActivity extends AppCompatActivity {
    /**
     * Passed to launchPurchaseFlow and returned with the result that onActivityResult gives to
     * iabHelper.
     */
    static final int REQUEST_CODE_PURCHASE = 1;
    static final String TAG = ir.draneza.rainbowkeyboard.activity.PayBazaarActivity.class.getName();
    /**
     * Empty until initViews assigns them. Both are static, so every instance shares one copy.
     */
    static String PRODUCT_ID = "";
    static String MARKET_KEY = "";
    IabHelper iabHelper;
    Purchase purchase;
    SkuDetails skuDetails;
    ProgressDialog loadingDialog;
    CoordinatorLayout coordinatorLayout;
    Button payButton;
    TextView messageTextView;
    TextView priceTextView;
    boolean purchaseInProgress = false;
    /**
     * Used as switch case labels in showStatusDialog, so they must stay final ints with literal
     * initializers to remain compile-time constants.
     */
    final int STATE_QUERY_FAILED = 1;
    final int STATE_SETUP_FAILED = 2;
    final int STATE_PURCHASE_FAILED = 3;
    final int STATE_INCOMPATIBLE = 4;
    final int STATE_LAUNCH_PURCHASE = 9;
    final int STATE_PURCHASE_RETRY = 10;
    final int STATE_SUCCESS = 5;
    final int STATE_ACTIVATION_FAILED = 6;
    final int STATE_ERROR = 7;
    final int STATE_INVALID_PURCHASE = 8;
    /**
     * Built during object construction, before onCreate, and each keeps a reference to this
     * activity.
     */
    QueryInventoryFinishedListener inventoryListener = new BazaarInventoryListener(this);
    SetupFinishedListener setupListener = new BazaarSetupListener(this);
    ConsumeFinishedListener consumeListener = new BazaarConsumeListener(this);
    ConsumeFinishedListener consumeMultiListener = new BazaarConsumeMultiListener(this);
    PurchaseFinishedListener purchaseListener = new BazaarPurchaseListener(this);
    /**
     * Receives the outcome of the verification task started in sendPurchaseToServer.
     */
    OnDeviceListResultListener verifyListener = new BazaarVerifyListener(this);
    OnBillingCompleteListener serverErrorListener = new PayBazaarBindListener(this);
    View.OnClickListener clickListener = new BazaarClickListener(this);

    void onSkuDetailsLoaded(SkuDetails skuDetails) {

    }

    /**
     * Sends the purchase details to the server for verification.
     */
    void sendPurchaseToServer(SkuDetails skuDetails, Purchase purchase) {
        // Kept in fields so the purchase stays reachable after this method returns.
        this.purchase = purchase;
        this.skuDetails = skuDetails;

        DeviceInfo deviceInfo = new DeviceInfo(this);

        BillingModel model = new BillingModel();
        model.setBillingPurchaseToken(purchase.getToken());
        model.setBillingPackageName(this.getPackageName());
        // Concatenating with "" gives the state's decimal text; for example, 1 becomes "1".
        String state = purchase.getPurchaseState() + "";
        model.setBillingPurchaseState(state);
        model.setBillingPurchaseTime(purchase.getPurchaseTime());
        model.setBillingDeveloperPayload(purchase.getDeveloperPayload());
        model.setBillingUUID(deviceInfo.getUuid());
        model.setBillingMarketKey(MARKET_KEY);

        // When no details were loaded (null), the fixed PRODUCT_ID is sent instead.
        if (skuDetails != null) {
            model.setBillingProductId(skuDetails.getProductId());
        } else {
            model.setBillingProductId(PRODUCT_ID);
        }

        // The saved payload becomes the account that the launch-purchase state reuses as the
        // developer payload.
        BillingStore.saveAccount(purchase.getDeveloperPayload());

        // The dialog is created again if it is null and kept non-cancelable. show is skipped when
        // it is already visible.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(PayBazaarActivity.this);
            loadingDialog.setCancelable(false);
        }

        if (!loadingDialog.isShowing())
            loadingDialog.show();

        // The task runs after execute returns; this method gets no result, and the reply reaches
        // verifyListener.
        BillingLoadTask billingLoadTask = new BillingLoadTask(model, PayBazaarActivity.this, verifyListener);
        billingLoadTask.execute();
    }

    /**
     * The loading dialog is dismissed first, so the cases with empty bodies still end the wait
     * indicator.
     */
    void showStatusDialog(int state) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        switch (state) {
            case STATE_QUERY_FAILED:
                // not shown
                break;
            case STATE_SETUP_FAILED:
                // not shown
                break;
            // This case and the activation-failed and invalid-purchase cases keep the pay button
            // enabled and only change its label, which leaves room for another attempt.
            case STATE_PURCHASE_FAILED:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "فرایند خرید با شکست مواجه شد");
                payButton.setText("تلاش مجدد");
                break;
            // The button is disabled for the life of the screen, and the alert carries
            // BazaarIncompatibleListener.
            case STATE_INCOMPATIBLE:
                payButton.setEnabled(false);
                payButton.setText("خطای سازگاری");
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "با نسخه بازار شما سازگار نیست", false, false, new BazaarIncompatibleListener(this));
                break;
            // Disabling the button stops a repeat purchase after activation.
            case STATE_SUCCESS:
                payButton.setEnabled(false);
                payButton.setText("بسته با موفقیت فعال گردید");
                AlarmDialog.show(this, DialogAlarmTypeEnum.Success, " ", "بسته با موفقیت فعال گردید", false, false, new BazaarSuccessListener(this));
                break;
            case STATE_ACTIVATION_FAILED:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "خرید با موفقیت انجام شد ولی فرایند فعال سازی با خطا مواجه شد ، دوباره تلاش کنید");
                payButton.setText("تلاش مجدد");
                break;
            case STATE_ERROR:
                // not shown
                break;
            case STATE_INVALID_PURCHASE:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "فرآیند خرید معتبر نمی باشد ، دوباره تلاش کنید");
                payButton.setText("تلاش مجدد");
                break;
            case STATE_PURCHASE_RETRY:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "فرایند خرید مجدد با شکست مواجه شد");
                break;
            // A stored account that is null, or blank after trimming, is replaced by the device
            // UUID. For example, "" has length 0 and so falls back to the UUID.
            case STATE_LAUNCH_PURCHASE: {
                DeviceInfo deviceInfo = new DeviceInfo(PayBazaarActivity.this);
                String deviceAccount = BillingStore.getAccount();

                if (deviceAccount == null || deviceAccount.trim().length() <= 0) {
                    deviceAccount = deviceInfo.getUuid();
                }

                iabHelper.launchPurchaseFlow(PayBazaarActivity.this, PRODUCT_ID, REQUEST_CODE_PURCHASE, purchaseListener, deviceAccount);
                break;
            }
        }
    }

    /*
     *  ########################## END of Bazaar Billing Actions
     */

    @Override
    public void finish() {
        // The slide animation is applied after super.finish.
        super.finish();
        AnimationHelper.slideLeftIn(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the helper does not handle go back to the base class.
        // Pass on the activity result to the helper for handling
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bazzar);

        initViews();
        startBillingSetup();
    }

    /**
     * An exception from dispose is swallowed so teardown continues. A showing dialog is dismissed
     * so its window is not leaked by the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (iabHelper != null)
                iabHelper.dispose();
        } catch (Exception e) {
        }

        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        iabHelper = null;
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * Sets PRODUCT_ID and MARKET_KEY and creates loadingDialog, so it must run before
     * startBillingSetup.
     */
    void initViews() {

        messageTextView = (TextView) findViewById(R.id.activity_pay_bazzar_message);


        priceTextView = (TextView) findViewById(R.id.price_textView);

        // A non-blank stored price is URL-decoded as UTF-8 and parsed as HTML. Any exception is
        // ignored, so the layout's text stays.
        if (BillingStore.getPrice().trim().length() > 0) {
            try {
                priceTextView.setText(Html.fromHtml(URLDecoder.decode(BillingStore.getPrice(), "UTF-8")));
            } catch (Exception e) {
            }
        }

        try {
            // The message goes through the same decode-then-HTML path, and failures are ignored
            // the same way.
            if (BillingStore.getMessage().length() > 0) {
                messageTextView.setText(Html.fromHtml(URLDecoder.decode(BillingStore.getMessage(), "UTF-8")));
            }
        } catch (Exception e) {
        }


        PRODUCT_ID = "keyboard_premium_1_d01Pvq32W7";
        MARKET_KEY = "BAZAAR";

        payButton = (Button) findViewById(R.id.payBazzar_button);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);

        // Created here so startBillingSetup can show it immediately.
        loadingDialog = new ProgressDialog(PayBazaarActivity.this);
        loadingDialog.setCancelable(false);

        loadingDialog.setMessage("لطفا کمی صبر کنید ... ");

        payButton.setOnClickListener(clickListener);
    }

    /**
     * Shows the non-cancelable loading dialog, then creates the helper from the context and the
     * key from Config. The setup outcome goes to setupListener, and any exception thrown here
     * becomes STATE_INCOMPATIBLE, which disables the pay button.
     */
    void startBillingSetup() {
        loadingDialog.show();
        final String key = Config.getBazaarKey();

        try {
            // Create the helper with our context and the public key

            iabHelper = new IabHelper(PayBazaarActivity.this, key);

            // enable debug logging
            iabHelper.enableDebugLogging(true, TAG);

            // Start setup with the setup listener

            iabHelper.startSetup(setupListener);
        } catch (Exception e) {
            showStatusDialog(STATE_INCOMPATIBLE);
        }
    }
}
