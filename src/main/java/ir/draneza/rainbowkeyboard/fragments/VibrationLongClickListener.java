/*
 * On click, opens the vibration-length dialog from the fragment's activity, seeded with the value
 * in the fragment's cached settings, and passes a VibrationLongResultListener for the outcome.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingVibrationLongDialog;

class VibrationLongClickListener implements View.OnClickListener {
   final SettingFragment fragment;

   VibrationLongClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      SettingVibrationLongDialog.open(fragment.getActivity(),
                                      fragment.settings.getVibrationLong(),
                                      new VibrationLongResultListener(this));
   }
}
