/*
 * Keeps the sound row of SettingActivity in step with its switch: checked shows the on label and
 * blue icon, unchecked the off label and gray icon. The new state is then written to settingModel
 * and saved.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.widget.CompoundButton;

import ir.draneza.rainbowkeyboard.R;

class SettingSoundCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;
	
	SettingSoundCheckListener(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (isChecked) {
			activity.soundTextView.setText(R.string.SETTING_ON);
			activity.soundImageView.setImageResource(R.drawable.ic_volom_blue);
		}
		else {
			activity.soundTextView.setText(R.string.SETTING_OFF);
			activity.soundImageView.setImageResource(R.drawable.ic_volom_gray);
		}
		// Each toggle updates settingModel and saves right away.
		activity.settingModel.setSoundFeedback(isChecked);
		activity.saveSetting();
	}
}
