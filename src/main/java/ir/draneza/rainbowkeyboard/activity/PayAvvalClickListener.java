/*
 * Buy button handler for the payment screen that starts the store purchase flow for PRODUCT_ID,
 * passing the stored billing account, or the device UUID, as the last argument.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayAvvalClickListener implements View.OnClickListener {
    final PayAvvalMarketActivity activity;

    PayAvvalClickListener(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceInfo deviceInfo = new DeviceInfo(activity);
        String account = BillingStore.getAccount();
        // A null, empty or whitespace-only account falls back to the UUID read from DeviceInfo.
        if (account == null || account.trim().length() <= 0) {
            account = deviceInfo.getUuid();
        }
        try {
            activity.iabHelper.launchPurchaseFlow(activity, PayAvvalMarketActivity.PRODUCT_ID, 1, activity.purchaseListener, account);
        } catch (Exception e) {
            LogHelper.logError(PayAvvalMarketActivity.TAG, "payBazaar_onClick", e);
        }

    }
}
