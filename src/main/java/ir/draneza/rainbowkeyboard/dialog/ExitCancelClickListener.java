/*
 * Handles the exit dialog's cancel click by storing CANCEL, notifying any listener, and dismissing
 * while leaving the activity running.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitCancelClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = ExitDialog.DialogViewResult.CANCEL;
        if (dialog.listener != null)
            dialog.listener.onResult(ExitDialog.DialogViewResult.CANCEL);
        // No finish call here, unlike the OK path.
        dialog.dismiss();
    }
}
