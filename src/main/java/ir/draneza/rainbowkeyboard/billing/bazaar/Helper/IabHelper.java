/*
 * Adapts the shared billing helper to the listener and result interfaces of the bazaar.Helper
 * package. Each public method wraps the caller's listener in the superclass's listener type and
 * passes on the superclass's result, inventory or purchase unchanged. Those objects can be passed
 * on only because they implement the bazaar.Helper interfaces. The names cross over:
 * queryInventoryAsync reports to a ConsumeFinishedListener, and consumeAsync reports to a
 * QueryInventoryFinishedListener.
 */
package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

import android.app.Activity;
import android.content.Context;

import ir.draneza.rainbowkeyboard.billing.myket.util.BillingHelper;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnConsumeFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnPurchaseFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnQueryInventoryFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnSetupFinishedListener;

import java.util.List;

/**
 * The billing helper bound to Bazaar's billing service, taking the Bazaar screen's listener types.
 */
public class IabHelper extends BillingHelper {

    public IabHelper(Context context, String base64PublicKey) {
        // Fixes the store's bind intent action and package, so only the public key varies between
        // instances.
        super(context, base64PublicKey, "ir.cafebazaar.pardakht.InAppBillingService.BIND", "com.farsitel.bazaar");
    }

    public void startSetup(final SetupFinishedListener listener) {
        super.startSetup(new OnSetupFinishedListener() {
            @Override
            public void onSetupFinished(ir.draneza.rainbowkeyboard.billing.myket.util.IabResult result) {
                listener.onSetupFinished(result);
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final ConsumeFinishedListener listener) {
        // The superclass posts the inventory callback through a Handler made on the calling
        // thread, so this wrapper also runs on that thread.
        super.queryInventoryAsync(querySkuDetails, moreSkus, new OnQueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(ir.draneza.rainbowkeyboard.billing.myket.util.IabResult result,
                                                 ir.draneza.rainbowkeyboard.billing.myket.util.Inventory inventory) {
                listener.onConsumeFinished(result, inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, final PurchaseFinishedListener listener, String developerPayload) {
        // The superclass stores this wrapper and calls it later from handleActivityResult, or
        // calls it at once if the buy screen cannot be started.
        super.launchPurchaseFlow(activity, sku, requestCode, new OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(ir.draneza.rainbowkeyboard.billing.myket.util.IabResult result,
                                           ir.draneza.rainbowkeyboard.billing.myket.util.Purchase purchase) {
                listener.onPurchaseFinished(result, purchase);
            }
        }, developerPayload);
    }

    /**
     * Every purchase this helper hands out is a billing.myket.util.Purchase.
     */
    public void consumeAsync(Purchase purchase, final QueryInventoryFinishedListener listener) {
        // A purchase of another class fails this cast with ClassCastException while the arguments
        // are evaluated, so no consume operation starts.
        super.consumeAsync((ir.draneza.rainbowkeyboard.billing.myket.util.Purchase) purchase, new OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(ir.draneza.rainbowkeyboard.billing.myket.util.Purchase purchase,
                                          ir.draneza.rainbowkeyboard.billing.myket.util.IabResult result) {
                listener.onQueryInventoryFinished(purchase, result);
            }
        });
    }
}
