/*
 * Receives the vibration-length dialog's outcome and, only when it is OK, passes the chosen length
 * to SettingFragment.updateVibrationLong; any other result leaves settings unchanged. It reaches
 * the fragment through the click listener that created it.
 */
package ir.draneza.rainbowkeyboard.fragments;

import ir.draneza.rainbowkeyboard.dialog.SettingVibrationLongDialog;
import ir.draneza.rainbowkeyboard.dialog.VibrationLongDialogListener;

class VibrationLongResultListener implements VibrationLongDialogListener {
   final VibrationLongClickListener clickListener;

   VibrationLongResultListener(VibrationLongClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void onResult(SettingVibrationLongDialog.DialogViewResult dialogViewResult,
                        int vibrationLong) {
      if (dialogViewResult == SettingVibrationLongDialog.DialogViewResult.OK) {
         clickListener.fragment.updateVibrationLong(vibrationLong);
      }
   }
}
