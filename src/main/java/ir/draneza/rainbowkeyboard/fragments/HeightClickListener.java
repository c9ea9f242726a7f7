/*
 * On click, opens the height dialog with the fragment's current portrait and landscape levels, and
 * passes a HeightResultListener that reaches back to this listener's fragment.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingHeightDialog;

class HeightClickListener implements View.OnClickListener {
   final SettingFragment fragment;

   HeightClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      SettingHeightDialog.open(fragment.getActivity(), fragment.settings.getPortHeightLevel(),
            fragment.settings.getLandHeightLevel(), new HeightResultListener(this));
   }
}
