/*
 * Setup callback for the payment screen's billing helper. A failed setup shows status dialog 2. A
 * successful one queries the inventory for the single PRODUCT_ID and routes the answer to the
 * activity's consumeListener.
 */
package ir.draneza.rainbowkeyboard.activity;

import java.util.ArrayList;
import java.util.List;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnSetupFinishedListener;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayAvvalSetupListener implements OnSetupFinishedListener {
    final PayAvvalMarketActivity activity;

    PayAvvalSetupListener(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(IabResult result) {
        LogHelper.logDebug(PayAvvalMarketActivity.TAG, "Setup finished.");
        if (!result.isSuccess()) {
            activity.showStatusDialog(2);
            return;
        }
        // If the helper is null by now, a successful setup ends with no query and no dialog.
        if (activity.iabHelper != null) {
            List<String> skuList = new ArrayList<>();
            skuList.add(PayAvvalMarketActivity.PRODUCT_ID);
            activity.iabHelper.queryInventoryAsync(true, skuList, activity.consumeListener);
        }


    }
}
