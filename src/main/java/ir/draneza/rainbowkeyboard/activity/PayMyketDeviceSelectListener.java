/*
 * Carries out the device-picker choice for PayMyketActivity. Cancel returns at once. Consume
 * starts an asynchronous consume of the activity's stored purchase. Deactivate shows the progress
 * dialog and runs a BillingStatusTask whose message listener is a PayMyketBillingSender holding
 * the chosen device.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingStatusTask;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog.DialogViewResult;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialogListener;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

class PayMyketDeviceSelectListener implements DeviceSelectDialogListener {
	final PayMyketBlockListener parent;

	PayMyketDeviceSelectListener(final PayMyketBlockListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(final DialogViewResult result, final DeviceInfoModel deviceModel) {
		if (result == DeviceSelectDialog.DialogViewResult.Cancel)
			return;
		else if (result == DeviceSelectDialog.DialogViewResult.Consume) {
			parent.activity.billingHelper.consumeAsync(parent.activity.purchase, parent.activity.setupListener);
		}
		else if (result == DeviceSelectDialog.DialogViewResult.Deactivate) {
			// show is skipped when the dialog is already visible; the block listener dismisses it
			// later.
			if (!parent.activity.progressDialog.isShowing())
				parent.activity.progressDialog.show();
			final BillingStatusTask deActiveTask = new BillingStatusTask(parent.activity, new PayMyketBillingSender(this, deviceModel));
			deActiveTask.execute();
		}
	}
}
