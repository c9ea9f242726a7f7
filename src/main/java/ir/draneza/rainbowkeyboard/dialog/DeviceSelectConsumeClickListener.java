/*
 * Handles the device-select dialog's Consume click by storing Consume, notifying any listener with
 * a null device, and then dismissing.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class DeviceSelectConsumeClickListener implements View.OnClickListener {
    final DeviceSelectDialog dialog;

    DeviceSelectConsumeClickListener(DeviceSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = DeviceSelectDialog.DialogViewResult.Consume;
        if (dialog.listener != null)
            dialog.listener.onResult(DeviceSelectDialog.DialogViewResult.Consume, null);
        dialog.dismiss();
    }
};
