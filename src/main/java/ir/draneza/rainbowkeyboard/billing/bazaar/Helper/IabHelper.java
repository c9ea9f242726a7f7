package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

import android.app.Activity;
import android.content.Context;

import ir.draneza.rainbowkeyboard.billing.myket.util.BillingHelper;

import java.util.List;

/**
 * The billing helper bound to Bazaar's billing service, taking the Bazaar screen's listener types.
 */
public class IabHelper extends BillingHelper {

    public IabHelper(Context context, String base64PublicKey) {
        super(context, base64PublicKey, "ir.cafebazaar.pardakht.InAppBillingService.BIND", "com.farsitel.bazaar");
    }

    public void startSetup(SetupFinishedListener listener) {
        super.startSetup(listener::onSetupFinished);
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, ConsumeFinishedListener listener) {
        super.queryInventoryAsync(querySkuDetails, moreSkus, listener::onConsumeFinished);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String developerPayload) {
        super.launchPurchaseFlow(activity, sku, requestCode, listener::onPurchaseFinished, developerPayload);
    }

    /**
     * Every purchase this helper hands out is a billing.myket.util.Purchase.
     */
    public void consumeAsync(Purchase purchase, QueryInventoryFinishedListener listener) {
        super.consumeAsync((ir.draneza.rainbowkeyboard.billing.myket.util.Purchase) purchase, listener::onQueryInventoryFinished);
    }
}
