/*
 * Shows status 9 on PayBazaarActivity when the finished request succeeded and status 10 otherwise;
 * the purchase argument is not read.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabResult;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Purchase;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.QueryInventoryFinishedListener;

class BazaarInventoryListener implements QueryInventoryFinishedListener {

    final PayBazaarActivity activity;

    BazaarInventoryListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(Purchase purchase, IabResult result) {
        // Only isSuccess() decides here, so any result that is not a success leads to status 10.
        if (result.isSuccess()) {
            activity.showStatusDialog(9);
        } else {
            activity.showStatusDialog(10);
        }
    }
}
