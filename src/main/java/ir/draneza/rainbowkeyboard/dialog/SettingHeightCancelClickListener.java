/*
 * Handles the height dialog's cancel click by storing CANCEL, reporting both heights as 0 to any
 * listener, and then dismissing; the seek values are not passed.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class SettingHeightCancelClickListener implements View.OnClickListener {
    final SettingHeightDialog dialog;

    SettingHeightCancelClickListener(SettingHeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = SettingHeightDialog.DialogViewResult.CANCEL;
        if (dialog.listener != null)
            dialog.listener.onResult(SettingHeightDialog.DialogViewResult.CANCEL, 0, 0);
        // The dialog closes after the listener returns.
        dialog.dismiss();
    }
}
