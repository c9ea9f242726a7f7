/*
 * Consume callback for the payment screen that maps the outcome to a status dialog: code 9 when
 * consuming succeeded, code 10 for any other result.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnConsumeFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;

class PayAvvalPurchaseListener implements OnConsumeFinishedListener {
    final PayAvvalMarketActivity activity;

    PayAvvalPurchaseListener(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {

        if (result.isSuccess()) {
            activity.showStatusDialog(9);
        } else {
            activity.showStatusDialog(10);
        }
    }
}
