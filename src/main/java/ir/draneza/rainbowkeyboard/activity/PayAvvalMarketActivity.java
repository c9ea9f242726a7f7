/*
 * Runs a paid-upgrade screen against a market billing service. onCreate fills the views from
 * BillingStore, then startBillingSetup creates a BillingHelper bound to the market app's billing
 * service and passes setup results to setupListener. sendPurchaseToServer turns a finished
 * purchase into a BillingModel and runs a BillingLoadTask, which reports to verifyListener.
 * showStatusDialog turns a state code into UI and always dismisses the loading dialog first.
 * onActivityResult and the launch-purchase state use iabHelper directly, so they rely on
 * startBillingSetup having created it.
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
import ir.draneza.rainbowkeyboard.billing.myket.util.BillingHelper;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnConsumeFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnPurchaseFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnQueryInventoryFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnSetupFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;
import ir.draneza.rainbowkeyboard.billing.myket.util.SkuDetails;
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
import ir.draneza.rainbowkeyboard.util.LogHelper;

import java.net.URLDecoder;

/**
 * مدیریت ارتباط با بازار و اعمال عملیاتهای کاربر و هندل کردن رویداد های
 *
 */
public class PayAvvalMarketActivity extends AppCompatActivity {
    /**
     * Passed to launchPurchaseFlow, and handed back with the result that onActivityResult forwards
     * to the helper.
     */
    static final int REQUEST_CODE_PURCHASE = 1;
    static final String TAG = PayAvvalMarketActivity.class.getName();
    /**
     * Static and empty until initViews assigns them, so sendPurchaseToServer and the
     * launch-purchase state depend on initViews having run; the values are shared by every
     * instance of this class.
     */
    static String PRODUCT_ID = "";
    static String MARKET_KEY = "";
    BillingHelper iabHelper;
    Purchase purchase;
    SkuDetails skuDetails;
    ProgressDialog loadingDialog;
    CoordinatorLayout coordinatorLayout;
    TextView titleTextView;
    Button payButton;
    TextView messageTextView;
    TextView priceTextView;
    boolean purchaseInProgress = false;
    /**
     * Codes accepted by showStatusDialog. They must stay final ints with literal initializers,
     * because the switch uses them as case labels, and case labels must be compile-time constants.
     * Their values only need to be distinct.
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
     * Each listener is built once, when the activity object is constructed and before onCreate
     * runs, and each holds a reference to this activity.
     */
    OnConsumeFinishedListener inventoryListener = new PayAvvalPurchaseListener(this);
    OnSetupFinishedListener setupListener = new PayAvvalSetupListener(this);

    OnQueryInventoryFinishedListener consumeListener = new PayAvvalInventoryListener(this);

    OnQueryInventoryFinishedListener consumeMultiListener = new PayAvvalConsumeListener(this);

    OnPurchaseFinishedListener purchaseListener = new PurchaseFinishedHandler(this);

    /**
     * Receives the outcome of the BillingLoadTask started in sendPurchaseToServer.
     */
    OnDeviceListResultListener verifyListener = new BillingResponseHandler(this);
    OnBillingCompleteListener serverErrorListener = new AvvalMarketServerErrorListener(this);
    View.OnClickListener clickListener = new PayAvvalClickListener(this);

    void onSkuDetailsLoaded(SkuDetails skuDetails) {

    }

    /**
     * Sends the purchase details to the server for verification.
     */
    void sendPurchaseToServer(SkuDetails skuDetails, Purchase purchase) {
        // Kept in fields so the purchase outlives this call.
        this.purchase = purchase;
        this.skuDetails = skuDetails;

        DeviceInfo deviceInfo = new DeviceInfo(this);

        BillingModel model = new BillingModel();
        model.setBillingPurchaseToken(purchase.getToken());
        model.setBillingPackageName(this.getPackageName());
        // String concatenation gives the decimal text of the state, so 0 becomes "0".
        String state = purchase.getPurchaseState() + "";
        model.setBillingPurchaseState(state);
        model.setBillingPurchaseTime(purchase.getPurchaseTime());
        model.setBillingDeveloperPayload(purchase.getDeveloperPayload());
        model.setBillingUUID(deviceInfo.getUuid());
        model.setBillingMarketKey(MARKET_KEY);

        // With no loaded details (null), the id falls back to PRODUCT_ID as set in initViews.
        if (skuDetails != null) {
            model.setBillingProductId(skuDetails.getProductId());
        } else {
            model.setBillingProductId(PRODUCT_ID);
        }

        // The payload saved here is read back by the launch-purchase state through
        // BillingStore.getAccount and reused as the payload of the next purchase.
        BillingStore.saveAccount(purchase.getDeveloperPayload());

        // The dialog is created again only if it is null. It is not cancelable, so the user cannot
        // dismiss it while verification runs. It is shown only if it is not already showing.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(PayAvvalMarketActivity.this);
            loadingDialog.setCancelable(false);
        }

        if (!loadingDialog.isShowing())
            loadingDialog.show();

        // The task is started with execute and this method returns without a result; the
        // verification outcome arrives later through verifyListener.
        BillingLoadTask billingLoadTask = new BillingLoadTask(model, PayAvvalMarketActivity.this, verifyListener);
        billingLoadTask.execute();
    }

    /**
     * Dismisses any visible loading dialog before acting on the state, so every outcome, including
     * the ones with no case body, ends the wait indicator.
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
            // This case and the activation-failed and invalid-purchase cases warn the user and
            // relabel the pay button but leave it enabled, so the user can try again.
            case STATE_PURCHASE_FAILED:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "فرایند خرید با شکست مواجه شد");
                payButton.setText("تلاش مجدد");
                break;
            // Disables the pay button for good. The alert gets PayAvvalCloseListener, unlike the
            // plain warnings.
            case STATE_INCOMPATIBLE:
                payButton.setEnabled(false);
                payButton.setText("خطای سازگاری");
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "با نسخه مایکت شما سازگار نیست", false, false, new PayAvvalCloseListener(this));
                break;
            // Disables the button so an activated package cannot be bought a second time.
            case STATE_SUCCESS:
                payButton.setEnabled(false);
                payButton.setText("بسته با موفقیت فعال گردید");
                AlarmDialog.show(this, DialogAlarmTypeEnum.Success, " ", "بسته با موفقیت فعال گردید", false, false, new PayAvvalDismissListener(this));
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
            // Uses the stored account as the developer payload unless it is null or blank after
            // trimming. For example, "  " trims to length 0, so the device UUID is used instead.
            case STATE_LAUNCH_PURCHASE: {
                DeviceInfo deviceInfo = new DeviceInfo(PayAvvalMarketActivity.this);
                String deviceAccount = BillingStore.getAccount();

                if (deviceAccount == null || deviceAccount.trim().length() <= 0) {
                    deviceAccount = deviceInfo.getUuid();
                }

                iabHelper.launchPurchaseFlow(PayAvvalMarketActivity.this, PRODUCT_ID, REQUEST_CODE_PURCHASE, purchaseListener, deviceAccount);
                break;
            }
        }
    }

    /**
     * super.finish runs before the slide animation is applied to the closing activity.
     */
    @Override
    public void finish() {
        super.finish();
        AnimationHelper.slideLeftIn(this);
    }

    /**
     * The helper gets first claim on the result; only results it reports as not handled reach the
     * base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.logDebug(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Pass on the activity result to the helper for handling
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            LogHelper.logDebug(TAG, "onActivityResult handled by IABUtil.");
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
     * dispose is wrapped so that an exception is logged and does not stop teardown. Dismissing a
     * showing dialog avoids leaking its window past the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (iabHelper != null)
                iabHelper.dispose();
        } catch (Exception e) {
            LogHelper.logException(TAG, e);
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
     * Must run before startBillingSetup, which shows loadingDialog, and it also sets PRODUCT_ID
     * and MARKET_KEY.
     */
    void initViews() {

        messageTextView = (TextView) findViewById(R.id.activity_pay_bazzar_message);


        priceTextView = (TextView) findViewById(R.id.price_textView);

        // The price is shown with a currency suffix only when it is non-blank; otherwise the
        // layout's text stays.
        if (BillingStore.getPrice().trim().length() > 0) {
            priceTextView.setText(BillingStore.getPrice().trim() + " تومان");
        }

        try {
            // The stored message is URL-decoded as UTF-8 and then parsed as HTML. Any exception is
            // logged and leaves the layout's text in place.
            if (BillingStore.getMessage().length() > 0) {
                messageTextView.setText(Html.fromHtml(URLDecoder.decode(BillingStore.getMessage(), "UTF-8")));
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, "setPrice Exception", e);
        }


        PRODUCT_ID = "keyboard_premium_1_d01Pvq32W7";
        MARKET_KEY = "BAZAAR";

        payButton = (Button) findViewById(R.id.payBazzar_button);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);

        // Created here so that startBillingSetup can show it straight away.
        loadingDialog = new ProgressDialog(PayAvvalMarketActivity.this);
        loadingDialog.setCancelable(false);

        loadingDialog.setMessage("لطفا کمی صبر کنید ... ");

        payButton.setOnClickListener(clickListener);
    }

    /**
     * The key comes from Config, and the helper is built with a service action and package name to
     * bind to. The setup outcome goes to setupListener. An exception from construction or
     * startSetup is logged and shown as STATE_INCOMPATIBLE, which disables the pay button.
     */
    void startBillingSetup() {
        loadingDialog.show();
        final String key = Config.getBazaarKey();

        try {
// Create the helper with our context and the public key
            iabHelper = new BillingHelper(PayAvvalMarketActivity.this, key, "com.hrm.android.market.billing.InAppBillingService.BIND", "com.hrm.android.market");

// enable debug logging
            iabHelper.enableDebugLogging(true, TAG);

// Start setup with the setup listener
            LogHelper.logDebug(TAG, "Starting setup.");
            iabHelper.startSetup(setupListener);
        } catch (Exception e) {
            LogHelper.logException(TAG, e);
            showStatusDialog(STATE_INCOMPATIBLE);
        }
    }
}
