/*
 * Callback for one consumed purchase, paired with its consume outcome.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

public interface OnConsumeFinishedListener {
    void onConsumeFinished(Purchase purchase, IabResult result);
}
