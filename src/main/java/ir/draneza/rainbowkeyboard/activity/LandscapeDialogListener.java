/*
 * Result handler for the landscape style dialog, which reaches the settings screen through the
 * click listener that opened it. On OK it updates the landscape label and icon, stores the chosen
 * style in the settings model and saves.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.dialog.LandscapeSettingListener;
import ir.draneza.rainbowkeyboard.dialog.SettingLandscapeDialog;

class LandscapeDialogListener implements LandscapeSettingListener {
    final SettingLandscapeClickListener listener;

    LandscapeDialogListener(SettingLandscapeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(SettingLandscapeDialog.DialogViewResult result, int selectedStyle) {
        if (result == SettingLandscapeDialog.DialogViewResult.OK) {
            // Only style 0 gets the curve label and side icon; every other value, not just 1, is
            // shown as normal.
            if (selectedStyle == 0) {
                listener.activity.landscapeTextView.setText(R.string.SETTING_TYPE_LANDSCAPE_CURVE);
                listener.activity.landscapeImageView.setImageResource(R.drawable.ic_landscape_side);

            } else {
                listener.activity.landscapeTextView.setText(R.string.SETTING_TYPE_LANDSCAPE_NORMAL);
                listener.activity.landscapeImageView.setImageResource(R.drawable.ic_landscape_normal);
            }

            listener.activity.settingModel.setStyleLandscape(selectedStyle);
            listener.activity.saveSetting();

        }
    }
}
