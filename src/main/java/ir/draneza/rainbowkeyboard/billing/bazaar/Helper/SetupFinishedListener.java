/*
 * Callback through which the Bazaar screen gets a single billing result.
 */
package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

public interface SetupFinishedListener {
    void onSetupFinished(IabResult result);
}
