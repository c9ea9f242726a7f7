/*
 * Callback receiving a purchase result and the purchase it concerns.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(IabResult result, Purchase purchase);
}
