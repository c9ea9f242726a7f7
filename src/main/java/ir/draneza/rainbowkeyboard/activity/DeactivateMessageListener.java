/*
 * When a billing status message arrives, builds a BillingModel from the stored purchase and sends
 * it with the chosen device's billing ID in a BillingRequestTask. parent.parent.activity reaches
 * the PayBazaarActivity through VerifyDeviceSelectListener and then BazaarVerifyListener. The
 * task's reply goes to the activity's serverErrorListener.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.BillingRequestTask;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingMessageListener;
import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

class DeactivateMessageListener implements OnBillingMessageListener {

    final VerifyDeviceSelectListener parent;

    /**
     * Device picked in the selection dialog; its billing ID is sent along with the request.
     */
    final DeviceInfoModel device;

    DeactivateMessageListener(VerifyDeviceSelectListener parent, DeviceInfoModel device) {
        this.parent = parent;
        this.device = device;
    }

    @Override
    public void onMessage(ResponseAPIEnum response, String message) {

        DeviceInfo deviceInfo = new DeviceInfo(parent.parent.activity);

        BillingModel billingModel = new BillingModel();
        // Needs activity.purchase to be set, as BazaarPurchaseListener does after a successful
        // purchase.
        billingModel.setBillingPurchaseToken(parent.parent.activity.purchase.getToken());
        billingModel.setBillingPackageName(parent.parent.activity.getPackageName());
        // The numeric purchase state becomes a string by concatenation with "", for example 0
        // becomes "0".
        billingModel.setBillingPurchaseState(parent.parent.activity.purchase.getPurchaseState() + "");
        billingModel.setBillingPurchaseTime(parent.parent.activity.purchase.getPurchaseTime());
        // The message from the status request becomes the payload, not the payload given at
        // purchase time; the response argument is not read.
        billingModel.setBillingDeveloperPayload(message);
        billingModel.setBillingUUID(deviceInfo.getUuid());
        billingModel.setBillingMarketKey(PayBazaarActivity.MARKET_KEY);
        billingModel.setBillingProductId(PayBazaarActivity.PRODUCT_ID);

        new BillingRequestTask(billingModel, device.getBillingID(), parent.parent.activity, parent.parent.activity.serverErrorListener).execute();
    }
}
