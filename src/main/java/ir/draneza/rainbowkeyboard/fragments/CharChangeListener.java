/*
 * Forwards each checked-state change of its switch to SettingFragment.updateSmallChar, which
 * redraws that row and saves the new flag.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.widget.CompoundButton;

class CharChangeListener implements CompoundButton.OnCheckedChangeListener {
   final SettingFragment fragment;

   CharChangeListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      fragment.updateSmallChar(isChecked);
   }
}
