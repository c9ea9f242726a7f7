package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

/**
 * Despite its name, receives the outcome of consuming a purchase (IabHelper.consumeAsync).
 */
public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(Purchase purchase, IabResult result);
}
