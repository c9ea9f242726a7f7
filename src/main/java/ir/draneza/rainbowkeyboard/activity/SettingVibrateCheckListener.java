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
		// Label and icon follow the new state before the value is stored.
		if (isChecked) {
			activity.vibrateStatusText.setText(R.string.SETTING_ON);
			activity.vibrateIcon.setImageResource(R.drawable.ic_vibre_blue);
		}
		else {
			activity.vibrateStatusText.setText(R.string.SETTING_OFF);
			activity.vibrateIcon.setImageResource(R.drawable.ic_vibre_gray);
		}
		// Each toggle updates feedbackSettings and saves right away.
		activity.feedbackSettings.setVibrateFeedback(isChecked);
		activity.saveSettings();
	}
}
