/*
 * Callback that receives the exit dialog's outcome once a button is clicked.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface ExitDialogListener {
    void onResult(ExitDialog.DialogViewResult result);
}
