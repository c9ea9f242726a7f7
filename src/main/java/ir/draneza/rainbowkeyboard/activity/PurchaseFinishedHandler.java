/*
 * Receives the outcome of a purchase flow. A failure is logged and shown as status dialog 3. A
 * success for the activity's product is stored on the activity, where later deactivation requests
 * read it, and is then sent to the server; purchases of any other SKU are ignored.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnPurchaseFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PurchaseFinishedHandler implements OnPurchaseFinishedListener {
    final PayAvvalMarketActivity activity;
    PurchaseFinishedHandler(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPurchaseFinished(IabResult result, Purchase purchase) {
        if (result.isFailure()) {
            LogHelper.logDebug(PayAvvalMarketActivity.TAG, "Error purchasing: " + result);
            activity.showStatusDialog(3);
            return;
        }
        if (purchase.getSku().equals(PayAvvalMarketActivity.PRODUCT_ID)) {
            activity.purchase = purchase;
            activity.sendPurchaseToServer(null, purchase);
        }
    }
}
