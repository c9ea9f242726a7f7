/*
 * Processes the device list returned for the account. It first dismisses a showing progress
 * dialog, then shows payment message 5, 6 or 8 for Active, Error or NoActive. Block stores the
 * account and opens the device picker with a PayMyketDeviceSelectListener that reaches the
 * activity through this object.
 */
package ir.draneza.rainbowkeyboard.activity;

import java.util.ArrayList;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.OnDeviceListResultListener;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;

class PayMyketBlockListener implements OnDeviceListResultListener {
	final PayMyketActivity activity;

	PayMyketBlockListener(final PayMyketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDevicesLoaded(final ResponseAPIEnum result, final ArrayList<DeviceInfoModel> deviceList, final String account) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();

		// Results outside these four, null included, leave the screen as it is once the dialog is
		// gone.
		if (result == ResponseAPIEnum.Active)
			activity.showPaymentError(5);
		else if (result == ResponseAPIEnum.Error)
			activity.showPaymentError(6);
		else if (result == ResponseAPIEnum.NoActive)
			activity.showPaymentError(8);
		else if (result == ResponseAPIEnum.Block) {
			BillingStore.saveAccount(account);
			DeviceSelectDialog.show(activity, deviceList, new PayMyketDeviceSelectListener(this));
		}
	}
}
