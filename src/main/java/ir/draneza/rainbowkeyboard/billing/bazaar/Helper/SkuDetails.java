package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

/**
 * Product details as the Bazaar screen sees them; the details are billing.myket.util.SkuDetails.
 */
public interface SkuDetails {
    String getProductId();

    void logDetails();
}
