/*
 * Invoked by the BillingStatusTask that a Deactivate choice starts. It fills a BillingModel from
 * the activity's stored purchase, the package name, the returned message as payload and this
 * device's uuid. It then sends the model with the selected device's billing id through a
 * BillingRequestTask reporting to the activity's verifyCallback. The activity is reached through
 * the device-select listener and then the block listener.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.BillingRequestTask;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingMessageListener;
import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

class PayMyketBillingSender implements OnBillingMessageListener {
	final PayMyketDeviceSelectListener parent;
	final DeviceInfoModel deviceModel;

	PayMyketBillingSender(final PayMyketDeviceSelectListener parent, final DeviceInfoModel deviceModel) {
		this.parent = parent;
		this.deviceModel = deviceModel;
	}

	@Override
	public void onMessage(final ResponseAPIEnum result, final String message) {

		final DeviceInfo deviceInfo = new DeviceInfo(parent.parent.activity);
		final BillingModel billing = new BillingModel();
		// activity.purchase must already be set or this throws; the result argument is ignored, so
		// a failed status still sends the request.
		billing.setBillingPurchaseToken(parent.parent.activity.purchase.getToken());
		billing.setBillingPackageName(parent.parent.activity.getPackageName());
		// Concatenating with "" turns the int state into text, so state 1 is sent as "1".
		billing.setBillingPurchaseState(parent.parent.activity.purchase.getPurchaseState() + "");
		billing.setBillingPurchaseTime(parent.parent.activity.purchase.getPurchaseTime());
		billing.setBillingDeveloperPayload(message);
		billing.setBillingUUID(deviceInfo.getUuid());
		billing.setBillingMarketKey(PayMyketActivity.marketKey);
		billing.setBillingProductId(PayMyketActivity.productId);
		final BillingRequestTask addReq = new BillingRequestTask(billing, deviceModel.getBillingID(), parent.parent.activity, parent.parent.activity.verifyCallback);
		addReq.execute();
	}
}
