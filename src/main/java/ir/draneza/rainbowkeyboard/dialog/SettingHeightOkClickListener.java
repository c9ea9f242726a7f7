/*
 * Handles the height dialog's OK click by storing OK, passing the two heights last recorded by the
 * seek-bar listeners to any listener, and then dismissing.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class SettingHeightOkClickListener implements View.OnClickListener {
    final SettingHeightDialog dialog;

    SettingHeightOkClickListener(SettingHeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = SettingHeightDialog.DialogViewResult.OK;
        if (dialog.listener != null)
            dialog.listener.onResult(SettingHeightDialog.DialogViewResult.OK, dialog.firstHeight, dialog.secondHeight);
        dialog.dismiss();
    }
}
