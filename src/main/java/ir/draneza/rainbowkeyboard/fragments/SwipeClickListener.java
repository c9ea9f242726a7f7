/*
 * On click, inverts the fragment's swipe switch; the switch's own change listener then updates and
 * saves the setting.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

class SwipeClickListener implements View.OnClickListener {
   final SettingFragment fragment;

   SwipeClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      fragment.swipeSwitch.setChecked(!fragment.swipeSwitch.isChecked());
   }
}
