/*
 * Handles the long-vibration dialog's cancel click by storing CANCEL, reporting a value of 0 to
 * any listener, and then dismissing; the chosen vibrationValue is not passed.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class VibrationLongCancelClickListener implements View.OnClickListener {

    final SettingVibrationLongDialog dialog;

    VibrationLongCancelClickListener(SettingVibrationLongDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = SettingVibrationLongDialog.DialogViewResult.CANCEL;
        if (dialog.listener != null)
            dialog.listener.onResult(SettingVibrationLongDialog.DialogViewResult.CANCEL, 0);
        // The dialog closes after the listener returns.
        dialog.dismiss();
    }
}
