/*
 * Handles the long-vibration dialog's OK click by storing OK, passing the dialog's current
 * vibrationValue to any listener, and then dismissing.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class VibrationLongOkClickListener implements View.OnClickListener {
    final SettingVibrationLongDialog dialog;

    VibrationLongOkClickListener(SettingVibrationLongDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = SettingVibrationLongDialog.DialogViewResult.OK;
        if (dialog.listener != null)
            dialog.listener.onResult(SettingVibrationLongDialog.DialogViewResult.OK, dialog.vibrationValue);
        dialog.dismiss();
    }
}
