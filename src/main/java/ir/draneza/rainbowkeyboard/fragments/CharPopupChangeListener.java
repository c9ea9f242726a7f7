/*
 * Passes a switch's new checked state to SettingFragment.updateCharPopup, so toggling it both
 * redraws the popup row and persists the value.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.widget.CompoundButton;

class CharPopupChangeListener implements CompoundButton.OnCheckedChangeListener {
   final SettingFragment fragment;

   CharPopupChangeListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      fragment.updateCharPopup(isChecked);
   }
}
