/*
 * Callback that receives an alarm dialog's outcome and its rememberMe flag.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface AlarmDialogListener {
    void onResult(AlarmDialog.DialogViewResult result, boolean rememberMe);
}
