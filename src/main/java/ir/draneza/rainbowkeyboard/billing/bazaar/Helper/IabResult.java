package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

/**
 * A billing result as the Bazaar screen sees it; the results are billing.myket.util.IabResult.
 */
public interface IabResult {
    boolean isSuccess();

    boolean isFailure();
}
