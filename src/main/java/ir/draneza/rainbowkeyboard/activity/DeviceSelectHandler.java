/*
 * Acts on the user's choice in the device picker that BillingResponseHandler opens for a blocked
 * account. Cancel does nothing. Consume hands the stored purchase to the activity's in-app billing
 * helper, with the activity's inventory listener. Deactivate shows the loading dialog and starts a
 * status request, whose result DeactivateSubmitHandler turns into a request for the chosen device.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingStatusTask;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialogListener;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

class DeviceSelectHandler implements DeviceSelectDialogListener {
    final BillingResponseHandler responseHandler;

    DeviceSelectHandler(BillingResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onResult(DeviceSelectDialog.DialogViewResult result, DeviceInfoModel param) {
        if (result == DeviceSelectDialog.DialogViewResult.Cancel) {
            // Do nothing.

        } else if (result == DeviceSelectDialog.DialogViewResult.Consume) {
            responseHandler.activity.iabHelper.consumeAsync(responseHandler.activity.purchase, responseHandler.activity.inventoryListener);

        } else if (result == DeviceSelectDialog.DialogViewResult.Deactivate) {
            if (!responseHandler.activity.loadingDialog.isShowing())
                responseHandler.activity.loadingDialog.show();
            new BillingStatusTask(responseHandler.activity, new DeactivateSubmitHandler(this, param)).execute();
        }
    }
}
