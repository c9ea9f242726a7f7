/*
 * Receives the end of the purchase flow: a failed result shows status 3, while a successful
 * purchase of PRODUCT_ID is stored and sent to the server without SKU details.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabResult;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Purchase;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.PurchaseFinishedListener;

class BazaarPurchaseListener implements PurchaseFinishedListener {

    final PayBazaarActivity activity;

    BazaarPurchaseListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(IabResult result, Purchase purchase) {
        if (result.isFailure()) {
            activity.showStatusDialog(3);
        } else if (purchase.getSku().equals(PayBazaarActivity.PRODUCT_ID)) {
            // Stored because later steps read activity.purchase: DeactivateMessageListener builds
            // its request from it, and VerifyDeviceSelectListener consumes it.
            activity.purchase = purchase;
            activity.sendPurchaseToServer(null,purchase);
        }
    }
}
