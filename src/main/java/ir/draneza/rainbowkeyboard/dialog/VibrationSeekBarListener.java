/*
 * Keeps a SettingVibrationLongDialog's label and vibrationValue in step with its seek bar, and
 * vibrates the device for that many milliseconds when the user releases the bar.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.widget.SeekBar;

class VibrationSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SettingVibrationLongDialog dialog;
	
	VibrationSeekBarListener(final SettingVibrationLongDialog dialog) {
		this.dialog = dialog;
	};

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		// fromUser is not checked, so setProgress calls made from code update the label and value
		// as well.
		dialog.valueText.setText(String.format("%s m/s", progress));
		
		// Reading this field at release gives the length for the preview, e.g. 60 vibrates for 60
		// ms.
		dialog.vibrationValue = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { 
	// preview the selected vibration length
	dialog.vibrator.vibrate(dialog.vibrationValue);
	}
 
}
