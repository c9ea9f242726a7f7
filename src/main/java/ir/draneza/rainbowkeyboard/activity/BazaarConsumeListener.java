/*
 * Handles the inventory query that BazaarSetupListener starts. On failure it shows status 1. On
 * success it hands the product's SKU details to the activity, then either closes the loading
 * dialog when the product is not owned or sends the owned purchase to the server.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.ConsumeFinishedListener;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabResult;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Inventory;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Purchase;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.SkuDetails;

class BazaarConsumeListener implements ConsumeFinishedListener {

    final PayBazaarActivity activity;

    BazaarConsumeListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(IabResult result, Inventory inventory) {
        // Stops when the activity's helper is null, leaving result and inventory unread.
        if (activity.iabHelper == null) return;

        if (result.isFailure()) {
            activity.showStatusDialog(1);
        } else {
            // Kept on the activity; true when the inventory already holds PRODUCT_ID, and it picks
            // the branch below.
            activity.purchaseInProgress = inventory.hasPurchase(PayBazaarActivity.PRODUCT_ID);

            SkuDetails skuDetails = inventory.getSkuDetails(PayBazaarActivity.PRODUCT_ID);
            Purchase purchase = inventory.getPurchase(PayBazaarActivity.PRODUCT_ID);
            // The details are passed on before the branch, so the activity gets them whether or
            // not a purchase exists.
            activity.onSkuDetailsLoaded(skuDetails);
            if (!activity.purchaseInProgress) {
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
            } else {
                activity.sendPurchaseToServer(skuDetails, purchase);
            }
        }
    }
}
