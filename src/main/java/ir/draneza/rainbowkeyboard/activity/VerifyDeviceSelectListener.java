/*
 * Acts on the choice made in the device selection dialog that BazaarVerifyListener opens for a
 * blocked purchase. Cancel does nothing, and Consume consumes the stored purchase through the
 * activity's billing helper. Deactivate shows the loading dialog and runs a BillingStatusTask,
 * whose message goes to a DeactivateMessageListener for the chosen device.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingStatusTask;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog.DialogViewResult;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialogListener;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

class VerifyDeviceSelectListener implements DeviceSelectDialogListener {

    final BazaarVerifyListener parent;

    VerifyDeviceSelectListener(BazaarVerifyListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(DialogViewResult result, DeviceInfoModel device) {
        // Any result other than these three also returns without doing anything.
        if (result == DialogViewResult.Cancel) {
            return;
        } else if (result == DialogViewResult.Consume) {
            parent.activity.iabHelper.consumeAsync(parent.activity.purchase, parent.activity.inventoryListener);
            return;
        } else if (result == DialogViewResult.Deactivate) {
            // Shows the loading dialog only when it is hidden, so an already open one is left as
            // it is.
            if (!parent.activity.loadingDialog.isShowing()) {
                parent.activity.loadingDialog.show();
            }
            new BillingStatusTask(parent.activity, new DeactivateMessageListener(this, device)).execute();
            return;
        }
    }
}
