/*
 * Callback for the Bazaar screen that takes a billing result and a purchase.
 */
package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

public interface PurchaseFinishedListener {
    void onPurchaseFinished(IabResult result, Purchase purchase);
}
