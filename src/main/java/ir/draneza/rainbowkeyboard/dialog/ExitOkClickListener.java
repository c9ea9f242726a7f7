/*
 * Handles the exit dialog's OK click by storing OK, notifying any listener, dismissing, and then
 * finishing the dialog's activity.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class ExitOkClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitOkClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = ExitDialog.DialogViewResult.OK;
        if (dialog.listener != null)
            dialog.listener.onResult(ExitDialog.DialogViewResult.OK);
        dialog.dismiss();
        // Finishing runs last, after the listener and the dismissal.
        dialog.activity.finish();
    }
}
