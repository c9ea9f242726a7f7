/*
 * Keeps the vibrate row of SettingActivity matching its switch: checked sets the on label and blue
 * icon, unchecked the off label and gray icon. The state is then stored in settingModel and saved
 * at once.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.widget.CompoundButton;

import ir.draneza.rainbowkeyboard.R;

class SettingVibrateCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;
	
	SettingVibrateCheckListener(final SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			activity.vibrateTextView.setText(R.string.SETTING_ON);
			activity.vibrateImageView.setImageResource(R.drawable.ic_vibre_blue);
		}
		else {
			activity.vibrateTextView.setText(R.string.SETTING_OFF);
			activity.vibrateImageView.setImageResource(R.drawable.ic_vibre_gray);
		}
		// Each toggle updates settingModel and saves right away.
		activity.settingModel.setVibrateFeedback(isChecked);
		activity.saveSetting();
	}
}
