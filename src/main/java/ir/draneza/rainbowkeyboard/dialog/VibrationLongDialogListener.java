/*
 * Callback that receives the long-vibration dialog's outcome and its vibration value.
 */
package ir.draneza.rainbowkeyboard.dialog;

public interface VibrationLongDialogListener {
    void onResult(SettingVibrationLongDialog.DialogViewResult result, int vibrationValue);
}
