/*
 * Consume callback that, on a successful result, looks up the SKU details of
 * PayBazaarActivity.PRODUCT_ID in the returned inventory and logs them. A failed result does
 * nothing.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.ConsumeFinishedListener;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabResult;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Inventory;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.SkuDetails;

class BazaarConsumeMultiListener implements ConsumeFinishedListener {

    final PayBazaarActivity activity;

    BazaarConsumeMultiListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(IabResult result, Inventory inventory) {
        if (result.isFailure()) {
        } else {
            // Only this one product's details are logged, even when the inventory holds others.
            SkuDetails Details = inventory.getSkuDetails(PayBazaarActivity.PRODUCT_ID);
            Details.logDetails();
        }
    }
}
