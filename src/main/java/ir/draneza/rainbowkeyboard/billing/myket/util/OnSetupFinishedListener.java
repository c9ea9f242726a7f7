/*
 * Callback receiving the IabResult of billing setup.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

public interface OnSetupFinishedListener {
    void onSetupFinished(IabResult result);
}
