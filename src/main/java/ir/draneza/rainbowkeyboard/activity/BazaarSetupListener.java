/*
 * Continues once the billing helper is set up. Failure shows status 2; success queries the
 * inventory with PRODUCT_ID named as an extra SKU and hands the result to
 * activity.consumeListener.
 */
package ir.draneza.rainbowkeyboard.activity;

import java.util.ArrayList;
import java.util.List;

import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.IabResult;
import ir.draneza.rainbowkeyboard.billing.bazaar.Helper.SetupFinishedListener;

class BazaarSetupListener implements SetupFinishedListener {

    final PayBazaarActivity activity;

    BazaarSetupListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            activity.showStatusDialog(2);
        } else {
            // Stops if the helper is null, since the query below calls it.
            if (activity.iabHelper == null)
                return;
            // The one-item list makes PRODUCT_ID the only extra SKU named in the query.
            List<String> additionalSkuList = new ArrayList<>();
            additionalSkuList.add(PayBazaarActivity.PRODUCT_ID);
            activity.iabHelper.queryInventoryAsync(true, additionalSkuList, activity.consumeListener);
        }
    }
}
