/*
 * Handles the custom dialog's cancel click by storing CANCEL, passing the edit field's current
 * text to any listener, and then dismissing the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class CustomCancelClickListener implements View.OnClickListener {

    final CustomDialog dialog;

    CustomCancelClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = CustomDialog.DialogViewResult.CANCEL;
        // The typed text is sent even on cancel.
        if (dialog.listener != null)
            dialog.listener.onResult(CustomDialog.DialogViewResult.CANCEL, dialog.messageEdit.getText().toString());
        dialog.dismiss();
    }
}
