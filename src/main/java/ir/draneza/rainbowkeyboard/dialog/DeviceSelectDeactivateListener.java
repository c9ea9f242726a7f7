/*
 * Reacts to a device click in the device-select list by storing Deactivate, passing the clicked
 * model to any listener, and then dismissing the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

import ir.draneza.rainbowkeyboard.adapter.DeviceClickListener;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

class DeviceSelectDeactivateListener implements DeviceClickListener {
    final DeviceSelectDialog dialog;

    DeviceSelectDeactivateListener(DeviceSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDeviceClick(DeviceInfoModel model, int position, View view) {
        dialog.result = DeviceSelectDialog.DialogViewResult.Deactivate;
        if (dialog.listener != null)
            dialog.listener.onResult(DeviceSelectDialog.DialogViewResult.Deactivate, model);
        dialog.dismiss();
    }
};
