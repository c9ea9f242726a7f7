/*
 * Callback that receives the payment-start dialog's outcome after a button click.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface PeyStartDialogListener {
    void onResult(PeyStartDialog.DialogViewResult result);
}
