/*
 * Applies the side dialog's value through SettingFragment.updateSide only when the result is OK,
 * reaching the fragment via the click listener that created it; other results discard it.
 */
package ir.draneza.rainbowkeyboard.fragments;

import ir.draneza.rainbowkeyboard.dialog.SettingSideDialog;
import ir.draneza.rainbowkeyboard.dialog.SideSettingListener;

class SideResultListener implements SideSettingListener {
   final SideClickListener clickListener;

   SideResultListener(SideClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void onResult(SettingSideDialog.DialogViewResult dialogViewResult,
                        int value) {
      if (dialogViewResult == SettingSideDialog.DialogViewResult.OK) {
         clickListener.fragment.updateSide(value);
      }
   }
}
