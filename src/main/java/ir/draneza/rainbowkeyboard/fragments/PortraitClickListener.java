/*
 * On click, opens the portrait style dialog with the fragment's context, wiring a
 * PortraitResultListener back to this listener so the choice reaches the fragment.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingPortraitDialog;

class PortraitClickListener implements View.OnClickListener {
   final SettingFragment fragment;

   PortraitClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      SettingPortraitDialog.open(fragment.getContext(), new PortraitResultListener(this));
   }
}
