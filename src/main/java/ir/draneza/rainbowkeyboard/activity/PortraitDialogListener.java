/*
 * Result handler for the portrait style dialog, which reaches the settings screen through the
 * click listener that opened it. On OK it swaps the portrait label and icon, records the style in
 * the settings model and saves the settings.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.dialog.PortraitSettingListener;
import ir.draneza.rainbowkeyboard.dialog.SettingPortraitDialog;

class PortraitDialogListener implements PortraitSettingListener {
    final SettingPortraitClickListener listener;

    PortraitDialogListener(SettingPortraitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(SettingPortraitDialog.DialogViewResult result, int selectedStyle) {
        if (result == SettingPortraitDialog.DialogViewResult.OK) {
            // Only style 0 picks the curve label and side icon; any other number is shown as
            // normal.
            if (selectedStyle == 0) {
                listener.activity.portraitTextView.setText(R.string.SETTING_TYPE_PORTRATE_CURVE);
                listener.activity.portraitImageView.setImageResource(R.drawable.ic_portrait_side);

            } else {
                listener.activity.portraitTextView.setText(R.string.SETTING_TYPE_PORTRATE_NORMAL);
                listener.activity.portraitImageView.setImageResource(R.drawable.ic_portrait_normal);
            }

            listener.activity.settingModel.setStylePortrait(selectedStyle);
            listener.activity.saveSetting();
        }
    }
}
