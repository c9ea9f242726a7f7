/*
 * Runs when the billing status request started for a chosen device returns. It builds a billing
 * request from the activity's stored purchase, the app's package name, this device's UUID and the
 * fixed market key and product ID. It then sends that request for the selected device's billing
 * ID. It reaches the activity through the DeviceSelectHandler and BillingResponseHandler chain,
 * and server errors go to the activity's serverErrorListener.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.BillingRequestTask;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingMessageListener;
import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

class DeactivateSubmitHandler implements OnBillingMessageListener {
    final DeviceSelectHandler deviceSelectHandler;
    final DeviceInfoModel device;

    DeactivateSubmitHandler(DeviceSelectHandler deviceSelectHandler, DeviceInfoModel device) {
        this.deviceSelectHandler = deviceSelectHandler;
        this.device = device;
    }

    @Override
    public void onMessage(ResponseAPIEnum responseAPIEnum, String message) {
        DeviceInfo deviceInfo = new DeviceInfo(deviceSelectHandler.responseHandler.activity);
        BillingModel model = new BillingModel();
        // This needs activity.purchase to be set already, as PurchaseFinishedHandler does after a
        // successful purchase of the product.
        model.setBillingPurchaseToken(deviceSelectHandler.responseHandler.activity.purchase.getToken());
        model.setBillingPackageName(deviceSelectHandler.responseHandler.activity.getPackageName());
        model.setBillingPurchaseState("" + deviceSelectHandler.responseHandler.activity.purchase.getPurchaseState());
        model.setBillingPurchaseTime(deviceSelectHandler.responseHandler.activity.purchase.getPurchaseTime());
        // The status task's message becomes the developer payload, and the response type is never
        // checked, so the request is sent whatever that type is.
        model.setBillingDeveloperPayload(message);
        model.setBillingUUID(deviceInfo.getUuid());
        model.setBillingMarketKey(PayAvvalMarketActivity.MARKET_KEY);
        model.setBillingProductId(PayAvvalMarketActivity.PRODUCT_ID);
        new BillingRequestTask(model, device.getBillingID(), deviceSelectHandler.responseHandler.activity, deviceSelectHandler.responseHandler.activity.serverErrorListener)
                .execute();
    }
}
