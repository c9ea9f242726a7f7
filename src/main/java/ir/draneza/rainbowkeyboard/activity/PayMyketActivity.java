/*
 * Runs an in-app purchase of one fixed product through a BillingHelper bound to a store's billing
 * service, then reports the verified purchase to a server task. onCreate runs bindViews, which
 * reads the price and message from BillingStore and sets the static productId and marketKey, then
 * startBillingSetup, which shows the progress dialog and starts the helper's setup. The listener
 * fields each wrap this activity and carry callbacks from the helper and BillingLoadTask back into
 * it. onActivityResult must route results to the helper for the purchase flow to complete, and
 * showPaymentError maps each status code to dialogs, button state or a new purchase flow.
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
import ir.draneza.rainbowkeyboard.util.AnimationHelper;
import ir.draneza.rainbowkeyboard.util.LogHelper;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;

import java.net.URLDecoder;

/**
 * Payment screen: sets up BillingHelper on create, launches the purchase flow, sends a verified
 * purchase to BillingLoadTask, and shows every outcome through showPaymentError codes.
 */
public class PayMyketActivity extends AppCompatActivity {

    /**
     * Passed to launchPurchaseFlow; onActivityResult gives every result, request code included, to
     * the helper.
     */
    static final int REQUEST_CODE = 1;

    static final String TAG = PayMyketActivity.class.getName();

    /**
     * Static, so every instance of this class shares them, and both are empty until bindViews
     * assigns them. productId is the SKU launched and the fallback product id; marketKey is sent
     * in the BillingModel.
     */
    static String productId = "";
    static String marketKey = "";

    BillingHelper billingHelper;

    Button payButton;
    TextView messageTextView;

    TextView extraTextView;
    TextView priceTextView;

    /**
     * Stored by onPurchaseVerified from its arguments.
     */
    Purchase purchase;
    SkuDetails skuDetails;
    boolean purchasePending = false;
    CoordinatorLayout coordinatorLayout;
    ProgressDialog progressDialog;

    /**
     * Values switched on in showPaymentError. Codes 1, 2 and 7 have no case there, so they only
     * dismiss the progress dialog.
     */
    final int STATUS_QUERY_FAILED = 1;
    final int STATUS_SETUP_FAILED = 2;
    final int STATUS_PURCHASE_FAILED = 3;
    final int STATUS_INCOMPATIBLE = 4;
    final int STATUS_LAUNCH_PURCHASE = 9;
    final int STATUS_PURCHASE_RETRY = 10;
    final int STATUS_SUCCESS = 5;
    final int STATUS_ACTIVATION_FAILED = 6;
    final int STATUS_SEVEN = 7;
    final int STATUS_INVALID_PURCHASE = 8;

    /**
     * Read the declared types, not the field names, to see each listener's role.
     * setupFinishedListener goes to startSetup, consumeListener to launchPurchaseFlow and
     * paymentCallback to BillingLoadTask.
     */
    OnConsumeFinishedListener setupListener = new PayMyketPurchaseListener(this);

    OnSetupFinishedListener setupFinishedListener = new PayMyketSetupListener(this);

    OnQueryInventoryFinishedListener inventoryListener = new PayMyketInventoryListener(this);

    OnQueryInventoryFinishedListener purchaseListener = new PayMyketConsumeListener(this);

    OnPurchaseFinishedListener consumeListener = new PayMyketPurchaseFinishedListener(this);

    // Callback for the billing task
    OnDeviceListResultListener paymentCallback = new PayMyketBlockListener(this);

    OnBillingCompleteListener verifyCallback = new PayMyketBindListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_myket);
        // bindViews must come first, because startBillingSetup shows the progressDialog that
        // bindViews creates.
        bindViews();

        startBillingSetup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal errors are logged rather than thrown, so the dialog dismissal below still runs.
        try {
            if (billingHelper != null)
                billingHelper.dispose();
        } catch (Exception e) {
            LogHelper.logException(TAG, e);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        billingHelper = null;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    void bindViews() {
        messageTextView = (TextView) findViewById(R.id.activity_pay_bazzar_message);
        priceTextView = (TextView) findViewById(R.id.price_textView);

        // The price text is set only when the stored value is not blank, and the trimmed value
        // gets a currency suffix.
        if (BillingStore.getPrice().trim().length() > 0) {
            priceTextView.setText(BillingStore.getPrice().trim() + " تومان");
        }
        try {
            // The message is stored URL-encoded: it is decoded as UTF-8, then parsed as HTML. Any
            // exception is logged and leaves the layout's default text.
            if (BillingStore.getMessage().length() > 0) {
                messageTextView.setText(Html.fromHtml(URLDecoder.decode(BillingStore.getMessage(), "UTF-8")));
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, "setPrice Exception", e);
        }
        // Set on each bindViews call; marketKey identifies this store to the server through the
        // model.
        productId = "keyboard_premium_1_d01Pvq32W7";
        marketKey = "MYKET";

        payButton = (Button) findViewById(R.id.payBazzar_button);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);

        // progress dialog
        progressDialog = new ProgressDialog(this);
        // Not cancelable by the user. Here only showPaymentError or onDestroy dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("لطفا کمی صبر کنید ... ");

        payButton.setOnClickListener(clickListener);

    }


    /**
     * Initialized with the instance, before onCreate, so bindViews can attach it.
     */
    View.OnClickListener clickListener = new PayMyketClickListener(this);


    /**
     * init InAppBilling SDK
     */
    void startBillingSetup() {
        // Stays visible until some status passes through showPaymentError.
        progressDialog.show();
        String bazaarKey = Config.getBazaarKey();

        try {
            // The last two arguments name the billing service's intent action and package. The key
            // is read from Config.getBazaarKey.
            billingHelper = new BillingHelper(this, bazaarKey, "ir.mservices.market.InAppBillingService.BIND", "ir.mservices.market");
            // enable debug logging
            billingHelper.enableDebugLogging(true, TAG);

            // Start setup; the listener is called once setup completes.
            LogHelper.logDebug(TAG, "Starting setup.");
            billingHelper.startSetup(setupFinishedListener);
        } catch (Exception e) {
            // Any exception while creating or starting the helper becomes STATUS_INCOMPATIBLE, which
            // disables the pay button for good.
            LogHelper.logException(TAG, e);
            showPaymentError(STATUS_INCOMPATIBLE);
        }
    }

    void onSkuDetailsLoaded(SkuDetails skuDetails) {
    }

    /**
     * Builds a BillingModel from the purchase, device UUID and marketKey, then runs
     * BillingLoadTask with paymentCallback as its result listener. The purchase state is converted
     * by concatenation, e.g. 1 becomes "1".
     */
    void onPurchaseVerified(SkuDetails skuDetails, Purchase purchase) {
        this.purchase = purchase;
        this.skuDetails = skuDetails;
        DeviceInfo device = new DeviceInfo(this);

        BillingModel model = new BillingModel();
        model.setBillingPurchaseToken(purchase.getToken());
        model.setBillingPackageName(getPackageName());
        model.setBillingPurchaseState(purchase.getPurchaseState() + "");
        model.setBillingPurchaseTime(purchase.getPurchaseTime());
        model.setBillingDeveloperPayload(purchase.getDeveloperPayload());
        model.setBillingUUID(device.getUuid());
        model.setBillingMarketKey(marketKey);

        // Uses the details' product id when present, otherwise the static productId.
        if (skuDetails != null) {
            model.setBillingProductId(skuDetails.getProductId());
        } else {
            model.setBillingProductId(productId);
        }
        // The developer payload is stored as the account. STATUS_LAUNCH_PURCHASE reuses it as the
        // payload when it relaunches the purchase.
        BillingStore.saveAccount(purchase.getDeveloperPayload());

        //check progressDialog
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        //run the billing task & wait for the callback
        new BillingLoadTask(model, this, paymentCallback).execute();

    }

    /**
     * Covers success and the relaunch path, not just errors. It dismisses the progress dialog
     * before every case, so all waiting ends here.
     */
    void showPaymentError(int status) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (status) {
            case STATUS_PURCHASE_FAILED:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "فرایند خرید با شکست مواجه شد");
                // The button is left enabled with retry text, so a click can start over.
                payButton.setText("تلاش مجدد");
                break;
            case STATUS_PURCHASE_RETRY:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "فرایند خرید مجدد با شکست مواجه شد");
                break;
            // Starts the purchase flow again with the saved account as payload, or the device UUID
            // if the account is null or whitespace only. For example, an empty saved account has
            // trimmed length 0, so the UUID is used.
            case STATUS_LAUNCH_PURCHASE: {
                DeviceInfo device = new DeviceInfo(this);
                String account = BillingStore.getAccount();
                if (account == null || account.trim().length() <= 0) {
                    account = device.getUuid();
                }
                billingHelper.launchPurchaseFlow(this, productId, REQUEST_CODE,
                        consumeListener, account);
            }
            break;
            case STATUS_INVALID_PURCHASE:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "فرآیند خرید معتبر نمی باشد ، دوباره تلاش کنید");
                payButton.setText("تلاش مجدد");
                break;
            case STATUS_INCOMPATIBLE:
                // This case and STATUS_SUCCESS are the only ones that disable the button.
                payButton.setEnabled(false);
                payButton.setText("خطای سازگاری");
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "با نسخه مایکت شما سازگار نیست", false, false, new PayMyketAlarmListener(this));
                break;
            case STATUS_SUCCESS:
                payButton.setEnabled(false);
                payButton.setText("بسته با موفقیت فعال گردید");
                // The success dialog is non-cancelable and gets a PayMyketDismissListener bound to
                // this activity.
                AlarmDialog.show(this, DialogAlarmTypeEnum.Success, " ", "بسته با موفقیت فعال گردید", false, false, new PayMyketDismissListener(this));
                break;
            case STATUS_ACTIVATION_FAILED:
                AlarmDialog.show(this, DialogAlarmTypeEnum.Warning, " ", "خرید با موفقیت انجام شد ولی فرایند فعال سازی با خطا مواجه شد ، دوباره تلاش کنید");
                payButton.setText("تلاش مجدد");
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish(), so the slide animation runs on every exit through finish.
        AnimationHelper.slideLeftIn(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.logDebug(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the helper, so pass it on
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            LogHelper.logDebug(TAG, "onActivityResult handled by IABUtil.");
        }
    }
}
