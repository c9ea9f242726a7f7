/*
 * Switch handler for the character popup option on the settings screen. It sets the on or off
 * label and the blue or gray icon to match, then stores the flag in the settings model and saves
 * at once.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.widget.CompoundButton;

import ir.draneza.rainbowkeyboard.R;

class SettingPopupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingPopupCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.charPopupTextView.setText(R.string.SETTING_ON);
            activity.charPopupImageView.setImageResource(R.drawable.ic_char_popup_blue);
        } else {
            activity.charPopupTextView.setText(R.string.SETTING_OFF);
            activity.charPopupImageView.setImageResource(R.drawable.ic_char_popup_gray);
        }
        // The flag is set before saveSetting so the saved settings include this change.
        activity.settingModel.setShowPopup(isChecked);
        activity.saveSetting();
    }
}
