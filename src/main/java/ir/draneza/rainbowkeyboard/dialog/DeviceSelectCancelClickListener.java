/*
 * Handles the device-select dialog's Cancel click by storing Cancel, notifying any listener with a
 * null device, and then dismissing.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class DeviceSelectCancelClickListener implements View.OnClickListener {
    final DeviceSelectDialog dialog;

    DeviceSelectCancelClickListener(DeviceSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = DeviceSelectDialog.DialogViewResult.Cancel;
        if (dialog.listener != null)
            dialog.listener.onResult(DeviceSelectDialog.DialogViewResult.Cancel, null);
        dialog.dismiss();
    }
}
