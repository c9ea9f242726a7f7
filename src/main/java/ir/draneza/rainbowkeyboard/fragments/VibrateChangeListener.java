/*
 * Forwards each checked-state change of its switch to SettingFragment.updateVibrate, which redraws
 * the row, gates the length row, and saves.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.widget.CompoundButton;

class VibrateChangeListener implements CompoundButton.OnCheckedChangeListener {
   final SettingFragment fragment;

   VibrateChangeListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      fragment.updateVibrate(isChecked);
   }
}
