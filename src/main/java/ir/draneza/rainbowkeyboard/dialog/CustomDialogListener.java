/*
 * Callback that receives a custom dialog's outcome plus the text typed into it.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface CustomDialogListener {
    void onResult(CustomDialog.DialogViewResult result, String value);
}
