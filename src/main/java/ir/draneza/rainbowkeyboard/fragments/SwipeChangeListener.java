/*
 * Forwards each checked-state change of its switch to SettingFragment.updateSwipe, which redraws
 * the swipe row and saves the flag.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.widget.CompoundButton;

class SwipeChangeListener implements CompoundButton.OnCheckedChangeListener {
   final SettingFragment fragment;

   SwipeChangeListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      fragment.updateSwipe(isChecked);
   }
}
