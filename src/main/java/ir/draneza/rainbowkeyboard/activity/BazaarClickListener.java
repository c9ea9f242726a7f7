/*
 * Starts the purchase flow for PayBazaarActivity.PRODUCT_ID when a view is clicked. The developer
 * payload is the stored account key or, when none is stored, the device UUID.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.storage.BillingStore;

class BazaarClickListener implements View.OnClickListener {

    final PayBazaarActivity activity;

    BazaarClickListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String payload = "";
        DeviceInfo deviceInfo = new DeviceInfo(activity);
        String key = BillingStore.getAccount();
        // A null, empty or whitespace-only key counts as absent, so for example "  " falls back to
        // the UUID from DeviceInfo.
        if (key == null || key.trim().length() <= 0) {
            payload = deviceInfo.getUuid();
        } else {
            payload = key;
        }
        try {
            // The outcome comes back through activity.purchaseListener, with 1 as the request
            // code.
            activity.iabHelper.launchPurchaseFlow(activity, PayBazaarActivity.PRODUCT_ID, 1, activity.purchaseListener, payload);
        } catch (Exception e) {
        }
    }
}
