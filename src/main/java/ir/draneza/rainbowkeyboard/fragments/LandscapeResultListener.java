/*
 * Applies the landscape dialog's chosen value through SettingFragment.updateLandscape only when
 * the result is OK, reaching the fragment via the click listener that created it; other results
 * drop the value.
 */
package ir.draneza.rainbowkeyboard.fragments;

import ir.draneza.rainbowkeyboard.dialog.LandscapeSettingListener;
import ir.draneza.rainbowkeyboard.dialog.SettingLandscapeDialog;

class LandscapeResultListener implements LandscapeSettingListener {
   final LandscapeClickListener clickListener;

   LandscapeResultListener(LandscapeClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void onResult(SettingLandscapeDialog.DialogViewResult dialogViewResult,
                        int value) {
      if (dialogViewResult == SettingLandscapeDialog.DialogViewResult.OK) {
         clickListener.fragment.updateLandscape(value);
      }
   }
}
