/*
 * Keeps one bound connection to the store's billing service and runs at most one billing operation
 * at a time. startSetup must have connected before any other call, because every query goes
 * through service, which stays null until onServiceConnected. startAsync sets the asyncOperation
 * name and endAsync clears it. queryInventoryAsync clears it on its worker thread, while a started
 * purchase flow keeps it until handleActivityResult receives the buy screen's result. dispose
 * unbinds the service and stops inventory results that are not yet posted from reaching their
 * listener.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabException;
import ir.draneza.rainbowkeyboard.util.LogHelper;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-app billing through a store app's billing service (IInAppBillingService, version 3), bound by
 * the store's intent action and package. It sets up, queries owned items and product details, runs
 * the purchase flow and consumes purchases. A purchase counts only when its signature verifies
 * with the public key given. Callbacks run on the thread that created the helper.
 */
public class BillingHelper {
    /**
     * Passed as the version argument of every service call; isBillingSupported checks support for
     * this version.
     */
    static final int API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Zero and positive codes come from the store, and the codes at -1000 and below are made by
     * this helper for local failures. getResponseDesc tells the two ranges apart by that split.
     */
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    static final int IABHELPER_BAD_RESPONSE = -1002;
    static final int IABHELPER_VERIFICATION_FAILED = -1003;
    static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    static final int IABHELPER_USER_CANCELLED = -1005;

    /**
     * Bundle and Intent keys of the billing service; the data list and the signature list under
     * the two LIST keys are matched by index.
     */
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    final Context context;
    final String publicKey;
    final String bindAction;
    final String storePackage;
    /**
     * Null until onServiceConnected, and null again after the service disconnects or dispose runs.
     */
    IInAppBillingService service;
    ServiceConnection serviceConnection;
    /**
     * Set by dispose; callbacks of running operations are dropped after that.
     */
    boolean disposed = false;
    /**
     * Name of the running async operation, null when none runs.
     */
    String asyncOperation;
    /**
     * Request code of the running purchase flow; handleActivityResult answers only results that
     * carry it.
     */
    int requestCode;
    OnPurchaseFinishedListener purchaseListener;
    boolean debugLog = false;
    String debugTag;

    public BillingHelper(Context context, String base64PublicKey, String bindAction, String storePackage) {
        // Binding and unbinding both use the application context, so dispose unbinds through the
        // same context that bound, whatever activity created the helper.
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
        this.bindAction = bindAction;
        this.storePackage = storePackage;
    }

    /**
     * Only logDebug reads these; with enable false nothing is logged, whatever the tag.
     */
    public void enableDebugLogging(boolean enable, String tag) {
        this.debugLog = enable;
        this.debugTag = tag;
    }

    void logDebug(String msg) {
        if (debugLog) {
            LogHelper.logDebug(debugTag, msg);
        }
    }

    /**
     * Binds the store's billing service; the listener hears whether in-app billing is supported.
     */
    public void startSetup(final OnSetupFinishedListener listener) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                logDebug("Billing service connected.");
                service = IInAppBillingService.Stub.asInterface(binder);
                int response;
                try {
                    // isBillingSupported's answer becomes the result code. A 0 means in-app items
                    // are supported; any other store code, or -1001 for a RemoteException, reports
                    // failure to the listener.
                    response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                } catch (RemoteException e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                listener.onSetupFinished(new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Setup successful." : "Error checking for billing v3 support."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent(bindAction);
        intent.setPackage(storePackage);
        // When bindService returns false no such service could be bound, so the listener hears
        // code 3 at once and onServiceConnected never runs.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            listener.onSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    public void dispose() {
        disposed = true;
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        serviceConnection = null;
        service = null;
        purchaseListener = null;
    }

    void startAsync(String operation) {
        // A second operation while one runs throws IllegalStateException, for example
        // launchPurchaseFlow while an inventory refresh has not yet ended.
        if (asyncOperation != null) {
            throw new IllegalStateException("Can't start " + operation + " because " + asyncOperation + " is in progress.");
        }
        asyncOperation = operation;
    }

    void endAsync() {
        asyncOperation = null;
    }

    /**
     * Queries owned items (and, when asked, the details of moreSkus) on a background thread.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus, final OnQueryInventoryFinishedListener listener) {
        startAsync("refresh inventory");
        // The Handler binds to the calling thread's Looper, so this method has to be called on a
        // thread that has one, usually the main thread, and the listener runs there.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts as success; an exception replaces it with the exception's result, and the
                // inventory then stays null.
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                Inventory inventory = null;
                try {
                    inventory = queryInventory(querySkuDetails, moreSkus);
                } catch (IabException e) {
                    result = e.getResult();
                }
                // The operation ends on the worker thread before the result is posted, so a new
                // operation may start before this listener runs.
                endAsync();
                final IabResult finalResult = result;
                final Inventory finalInventory = inventory;
                // After dispose no result is posted, but a result that was already posted is still
                // delivered.
                if (!disposed) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onQueryInventoryFinished(finalResult, finalInventory);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Owned items whose signature does not verify fail the whole query.
     */
    Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        Inventory inventory = new Inventory();
        try {
            Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, null);
            // Any store code other than 0 aborts the whole query, and the exception carries that
            // code to the listener.
            int response = owned.getInt(RESPONSE_CODE);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error refreshing inventory (querying owned items).");
            }
            ArrayList<String> purchaseDataList = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = owned.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // purchaseDataList.get(i) is signed by signatureList.get(i). One bad signature throws
            // code -1003 and discards the purchases already collected, because the inventory is
            // never returned.
            for (int i = 0; i < purchaseDataList.size(); i++) {
                if (!verifyPurchase(publicKey, purchaseDataList.get(i), signatureList.get(i))) {
                    throw new IabException(IABHELPER_VERIFICATION_FAILED, "Error refreshing inventory (verifying owned items).");
                }
                inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseDataList.get(i)));
            }

            if (querySkuDetails) {
                Bundle skus = new Bundle();
                // moreSkus is copied into an ArrayList because putStringArrayList accepts only
                // that type.
                skus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, new ArrayList<>(moreSkus));
                Bundle details = service.getSkuDetails(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, skus);
                response = details.getInt(RESPONSE_CODE);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(response, "Error refreshing inventory (querying prices of items).");
                }
                for (String json : details.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST)) {
                    inventory.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
                }
            }
        } catch (RemoteException e) {
            // Service failures map to helper code -1001 and parsing failures to -1002, so the
            // async caller sees a single IabException type that carries a result.
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
        return inventory;
    }

    /**
     * Asks the store for the buy screen and starts it; its result must be passed to
     * handleActivityResult. Failures to start it go to the listener.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener, String developerPayload) {
        // On success the operation stays open until handleActivityResult ends it, so no other
        // operation can start while the buy screen is up.
        startAsync("launchPurchaseFlow");
        IabResult result;
        try {
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, developerPayload);
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Unable to buy item");
            } else {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
                // The request code and the listener are stored before the buy screen starts, so
                // that handleActivityResult can match the result and report it.
                this.requestCode = requestCode;
                this.purchaseListener = listener;
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
        } catch (IntentSender.SendIntentException e) {
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // Every failure path reaches here: the operation is closed and the listener is called at
        // once with no purchase.
        endAsync();
        listener.onPurchaseFinished(result, null);
    }

    /**
     * Returns false for results of other requests. A purchase is reported only when the store
     * answers OK and its signature verifies.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request leaves the running operation open and returns false, so the
        // caller can handle that result itself.
        if (requestCode != this.requestCode) {
            return false;
        }
        // From here on the purchase flow is over, whatever the outcome, so the operation is closed
        // before any check.
        endAsync();
        IabResult result;
        Purchase purchase = null;
        // Worked cases: resultCode RESULT_CANCELED gives -1005, and RESULT_OK with null data gives
        // -1002. A store code of 7 in the extras gives 7 and no purchase. An OK code whose
        // signature fails gives -1003.
        if (resultCode != Activity.RESULT_OK) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        } else {
            // A missing RESPONSE_CODE extra is read as 0 (OK), and then only the signature check
            // decides.
            int response = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            String signature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Problem purchasing item.");
            } else if (!verifyPurchase(publicKey, purchaseData, signature)) {
                result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
            } else {
                try {
                    purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData);
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                }
            }
        }
        logDebug("Purchase finished: " + result);
        // The listener stored by launchPurchaseFlow hears every outcome, cancellation included,
        // and purchase is non-null only on success.
        purchaseListener.onPurchaseFinished(result, purchase);
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        startAsync("consume");
        // The Handler is made on the calling thread, so the same Looper rule as in
        // queryInventoryAsync holds. The single purchase is wrapped in a one-element list.
        new Thread(new ConsumeRunnable(this, Collections.singletonList(purchase), listener, new Handler(), null)).start();
    }

    void consume(Purchase purchase) throws IabException {
        try {
            // The token taken from the purchase JSON names what to consume; a non-zero store code
            // becomes an IabException carrying that code.
            int response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error consuming sku " + purchase.getSku());
            }
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming sku " + purchase.getSku(), e);
        }
    }

    /**
     * Checks the store's SHA1withRSA signature over the purchase data with the Base64-encoded
     * X.509 public key. Any failure, an unusable key included, means not verified.
     */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))));
            sig.update(signedData.getBytes());
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    static String getResponseDesc(int code) {
        // For store codes, a message's index in its split array equals its code; for helper codes,
        // the index is -1000 minus the code.
        String[] storeMessages = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helperMessages = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled").split("/");
        // Worked cases: -1003 gives index 3 and -1003:Purchase signature verification failed.
        // -1010 gives index 10, past the array, so it returns -1010:Unknown IAB Helper Error. 7
        // gives 7:Item Already Owned. -5 is above -1000 and negative, so it returns -5:Unknown.
        if (code <= -1000) {
            int index = -1000 - code;
            return index < helperMessages.length ? helperMessages[index] : code + ":Unknown IAB Helper Error";
        }
        return code >= 0 && code < storeMessages.length ? storeMessages[code] : code + ":Unknown";
    }
}
