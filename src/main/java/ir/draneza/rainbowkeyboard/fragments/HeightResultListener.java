/*
 * Receives the height dialog's outcome and, only when the result is OK, hands both levels to
 * SettingFragment.setHeightLevels; any other result changes nothing. It reaches the fragment
 * through the click listener that created it.
 */
package ir.draneza.rainbowkeyboard.fragments;

import ir.draneza.rainbowkeyboard.dialog.SettingHeightDialog;
import ir.draneza.rainbowkeyboard.dialog.SettingHeightDialogListener;

class HeightResultListener implements SettingHeightDialogListener {
   final HeightClickListener clickListener;

   HeightResultListener(HeightClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void onResult(SettingHeightDialog.DialogViewResult dialogViewResult,
                        int portraitLevel, int landLevel) {
      if (dialogViewResult == SettingHeightDialog.DialogViewResult.OK) {
         clickListener.fragment.setHeightLevels(portraitLevel, landLevel);
      }
   }
}
