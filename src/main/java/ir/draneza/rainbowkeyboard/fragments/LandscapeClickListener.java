/*
 * On click, opens the landscape style dialog with the fragment's context and registers a
 * LandscapeResultListener to receive the chosen value.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingLandscapeDialog;

class LandscapeClickListener implements View.OnClickListener {
   final SettingFragment fragment;

   LandscapeClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      SettingLandscapeDialog.open(fragment.getContext(), new LandscapeResultListener(this));
   }
}
