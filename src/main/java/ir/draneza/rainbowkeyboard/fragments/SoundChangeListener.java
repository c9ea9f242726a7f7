/*
 * Forwards each checked-state change of its switch to SettingFragment.updateSound, which redraws
 * the sound row and saves the flag.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.widget.CompoundButton;

class SoundChangeListener implements CompoundButton.OnCheckedChangeListener {
   final SettingFragment fragment;

   SoundChangeListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      fragment.updateSound(isChecked);
   }
}
