/*
 * Inventory query callback that decides the payment screen's next step. A failed query shows
 * status dialog 1. Otherwise it records whether PRODUCT_ID is already owned and hands the
 * SkuDetails to the activity. It then either dismisses the loading dialog, when nothing is owned,
 * or forwards the details and purchase to sendPurchaseToServer.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.Inventory;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnQueryInventoryFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;
import ir.draneza.rainbowkeyboard.billing.myket.util.SkuDetails;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayAvvalInventoryListener implements OnQueryInventoryFinishedListener {
    final PayAvvalMarketActivity activity;

    PayAvvalInventoryListener(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result,
                                         Inventory inventory) {
        LogHelper.logDebug(PayAvvalMarketActivity.TAG, "Query inventory finished.");
        // With no helper on the activity, the result is dropped before any dialog or state change.
        if (activity.iabHelper == null) return;
        if (result.isFailure()) {
            LogHelper.logDebug(PayAvvalMarketActivity.TAG, "Failed to query inventory: " + result);
            activity.showStatusDialog(1);
            return;
        }

        LogHelper.logDebug(PayAvvalMarketActivity.TAG, "Query inventory was successful.");
        // Set before onSkuDetailsLoaded is called, so the field already holds this query's answer
        // during that call.
        activity.purchaseInProgress = inventory.hasPurchase(PayAvvalMarketActivity.PRODUCT_ID);
        SkuDetails sku = inventory.getSkuDetails(PayAvvalMarketActivity.PRODUCT_ID);
        Purchase purchase = inventory.getPurchase(PayAvvalMarketActivity.PRODUCT_ID);
        activity.onSkuDetailsLoaded(sku);
        if (!activity.purchaseInProgress) {
            // The isShowing check keeps dismiss from running on a dialog that is already closed.
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            return;
        }
        activity.sendPurchaseToServer(sku, purchase);

    }
}
