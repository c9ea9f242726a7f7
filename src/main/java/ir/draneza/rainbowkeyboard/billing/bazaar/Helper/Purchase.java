package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

/**
 * A purchase as the Bazaar screen sees it; the purchases are billing.myket.util.Purchase.
 */
public interface Purchase {
    String getSku();

    String getToken();

    int getPurchaseState();

    long getPurchaseTime();

    String getDeveloperPayload();
}
