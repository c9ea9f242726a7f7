/*
 * Handles the payment-start dialog's cancel click by storing CANCEL, notifying any listener, and
 * dismissing without opening a payment screen.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class PeyStartCancelClickListener implements View.OnClickListener {
    final PeyStartDialog dialog;

    PeyStartCancelClickListener(PeyStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = PeyStartDialog.DialogViewResult.CANCEL;
        if (dialog.listener != null)
            dialog.listener.onResult(PeyStartDialog.DialogViewResult.CANCEL);
        // Nothing is launched on this path.
        dialog.dismiss();
    }
}
