/*
 * Callback that receives the height dialog's outcome and its two height values.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface SettingHeightDialogListener {
    void onResult(SettingHeightDialog.DialogViewResult result, int firstHeight, int secondHeight);
}
