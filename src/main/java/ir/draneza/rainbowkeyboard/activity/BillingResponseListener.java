/*
 * Billing callback for the home screen that records the device as sent in RunStateStore on an Ok
 * response; any other response, and the message text, change nothing.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingMessageListener;
import ir.draneza.rainbowkeyboard.storage.RunStateStore;

class BillingResponseListener implements OnBillingMessageListener {
    final HomeActivity activity;

    BillingResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(ResponseAPIEnum response, String message) {
        if (response == ResponseAPIEnum.Ok) {
            RunStateStore.setSendDevice(true);
        }

    }
}
