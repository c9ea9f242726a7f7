/*
 * Settings click handler that opens the side dialog with a fresh SideDialogListener, which reaches
 * this listener's activity when a result arrives.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingSideDialog;

class SettingSideClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingSideClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingSideDialog.open(activity, new SideDialogListener(this));
    }
}
