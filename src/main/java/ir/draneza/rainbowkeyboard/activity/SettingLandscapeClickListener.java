/*
 * Settings click handler that opens the landscape style dialog with a fresh
 * LandscapeDialogListener, which reaches this listener's activity when a result arrives.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingLandscapeDialog;

class SettingLandscapeClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingLandscapeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingLandscapeDialog.open(activity, new LandscapeDialogListener(this));
    }
}
