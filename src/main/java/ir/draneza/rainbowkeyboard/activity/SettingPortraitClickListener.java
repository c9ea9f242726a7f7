/*
 * Settings click handler that opens the portrait style dialog with a fresh PortraitDialogListener,
 * which reaches this listener's activity when a result arrives.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingPortraitDialog;

class SettingPortraitClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingPortraitClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingPortraitDialog.open(activity, new PortraitDialogListener(this));
    }
}
