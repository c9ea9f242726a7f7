package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

/**
 * Despite its name, receives the outcome of an inventory query (IabHelper.queryInventoryAsync).
 */
public interface ConsumeFinishedListener {
    void onConsumeFinished(IabResult result, Inventory inventory);
}
