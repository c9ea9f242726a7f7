package ir.draneza.rainbowkeyboard.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the in-app billing services of the four stores the app sells through (Bazaar,
 * Myket, IranApps, Avval market), whose apps can't be had here. It answers as a store does for a
 * user who has not paid: billing is supported, each asked SKU has details (its id and type),
 * nothing is owned, and the buy screen is left without paying (finishBuy). Only a test's own call
 * to addOwnedPurchase makes it report a purchase.
 */
public class StoreBillingService extends IInAppBillingService.Stub {
    /**
     * Bind intent action and package of each store's billing service.
     */
    static final String[][] STORES = {
            {"ir.cafebazaar.pardakht.InAppBillingService.BIND", "com.farsitel.bazaar"},
            {"ir.mservices.market.InAppBillingService.BIND", "ir.mservices.market"},
            {"ir.tgbs.iranapps.billing.InAppBillingService.BIND", "ir.tgbs.android.iranapp"},
            {"com.hrm.android.market.billing.InAppBillingService.BIND", "com.hrm.android.market"}};

    final Context context;
    /**
     * Purchases a test added, by purchase token: {purchase JSON, signature}.
     */
    final Map<String, String[]> owned = new LinkedHashMap<>();

    public StoreBillingService(Context context) {
        this.context = context;
    }

    /**
     * Makes one stand-in the service that each store's bind intent binds.
     */
    public static StoreBillingService registerForAllStores(Application app) {
        StoreBillingService service = new StoreBillingService(app);
        for (String[] store : STORES) {
            Intent intent = new Intent(store[0]).setPackage(store[1]);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(store[1], "InAppBillingService"), service);
        }
        return service;
    }

    /**
     * For tests only: reports this purchase as owned until it is consumed.
     */
    public void addOwnedPurchase(String json, String signature) throws JSONException {
        owned.put(new JSONObject(json).getString("purchaseToken"), new String[]{json, signature});
    }

    /**
     * Ends the buy screen the activity started as the store does when the user leaves it without
     * paying.
     */
    public static void finishBuy(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            details.add("{\"productId\":" + JSONObject.quote(sku) + ",\"type\":" + JSONObject.quote(type) + "}");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Intent buyScreen = new Intent(StoreBillingService.class.getName() + ".BUY").putExtra("sku", sku);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buyScreen, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> purchaseData = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : owned.values()) {
            purchaseData.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchaseData);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    /**
     * 8 is the store's "item not owned".
     */
    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.remove(purchaseToken) != null ? 0 : 8;
    }
}
