/*
 * Switch handler for the small character option on the settings screen. It sets the on or off
 * label and the blue or gray icon to match, then stores the flag in the settings model and saves
 * at once.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.widget.CompoundButton;

import ir.draneza.rainbowkeyboard.R;

class SettingSmallCharCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingSmallCharCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.charTextView.setText(R.string.SETTING_ON);
            activity.charImageView.setImageResource(R.drawable.ic_char_blue);
        } else {
            activity.charTextView.setText(R.string.SETTING_OFF);
            activity.charImageView.setImageResource(R.drawable.ic_char_gray);
        }
        // The flag is set before saveSetting so the saved settings include this change.
        activity.settingModel.setShowSmallChar(isChecked);
        activity.saveSetting();
    }
}
