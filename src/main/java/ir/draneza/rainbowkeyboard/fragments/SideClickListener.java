/*
 * On click, opens the side dialog with the fragment's context and passes a SideResultListener that
 * routes the chosen value back to the fragment.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingSideDialog;

class SideClickListener implements View.OnClickListener {
   final SettingFragment fragment;

   SideClickListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      SettingSideDialog.open(fragment.getContext(), new SideResultListener(this));
   }
}
