/*
 * Inventory query callback for the payment screen that PayAvvalSetupListener passes to its
 * inventory query. It acts only when the query did not fail, and then looks up the SkuDetails for
 * PRODUCT_ID.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.Inventory;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnQueryInventoryFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.SkuDetails;

class PayAvvalConsumeListener implements OnQueryInventoryFinishedListener {
    final PayAvvalMarketActivity activity;

    PayAvvalConsumeListener(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result,
                                         Inventory inventory) {

        // A failed result returns without showing any status dialog.
        if (!result.isFailure()) {
            SkuDetails detail = inventory.getSkuDetails(PayAvvalMarketActivity.PRODUCT_ID);
            detail.getPrice();
        }
    }
}
