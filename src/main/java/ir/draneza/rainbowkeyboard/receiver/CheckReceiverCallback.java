/*
 * Listener given to the billing init task by CheckReceiver.onReceive; it keeps the receiver that
 * created it and is handed the resulting billing status through onStatus.
 */
package ir.draneza.rainbowkeyboard.receiver;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingStatusListener;

class CheckReceiverCallback implements OnBillingStatusListener {

    final CheckReceiver checkReceiver;

    CheckReceiverCallback(CheckReceiver checkReceiver) {
        this.checkReceiver = checkReceiver;
    }

    @Override
    public void onStatus(BillingBindAPI.ResponseAPIEnum status) {
    }
}
