/*
 * Applies the portrait dialog's chosen value through SettingFragment.updatePortrait only when the
 * result is OK, reaching the fragment via the click listener that created it; other results drop
 * the value.
 */
package ir.draneza.rainbowkeyboard.fragments;

import ir.draneza.rainbowkeyboard.dialog.PortraitSettingListener;
import ir.draneza.rainbowkeyboard.dialog.SettingPortraitDialog;

class PortraitResultListener implements PortraitSettingListener {
   final PortraitClickListener clickListener;

   PortraitResultListener(PortraitClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void onResult(SettingPortraitDialog.DialogViewResult dialogViewResult,
                        int value) {
      if (dialogViewResult == SettingPortraitDialog.DialogViewResult.OK) {
         clickListener.fragment.updatePortrait(value);
      }
   }
}
