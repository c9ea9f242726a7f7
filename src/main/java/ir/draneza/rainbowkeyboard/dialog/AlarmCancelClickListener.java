/*
 * Handles the alarm dialog's cancel click by storing CANCEL on the dialog, telling any listener
 * with rememberMe false, and then dismissing.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class AlarmCancelClickListener implements View.OnClickListener {
    final AlarmDialog dialog;

    AlarmCancelClickListener(AlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = AlarmDialog.DialogViewResult.CANCEL;
        if (dialog.listener != null) dialog.listener.onResult(AlarmDialog.DialogViewResult.CANCEL, false);
        // Dismissal runs only after the listener has returned.
        dialog.dismiss();
    }
}
