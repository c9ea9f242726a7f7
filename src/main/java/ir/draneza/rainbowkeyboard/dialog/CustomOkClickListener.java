/*
 * Handles the custom dialog's OK click by storing OK, handing the edit field's text to any
 * listener, and then dismissing the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class CustomOkClickListener implements View.OnClickListener {

    final CustomDialog dialog;

    CustomOkClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = CustomDialog.DialogViewResult.OK;
        if (dialog.listener != null) {
            // toString takes the text as it stands at click time.
            dialog.listener.onResult(CustomDialog.DialogViewResult.OK, dialog.messageEdit.getText().toString());
        }
        dialog.dismiss();
    }
}
