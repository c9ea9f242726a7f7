/*
 * Copies every progress change, whether from the user or from code, into the dialog's
 * secondHeight, which the OK click later reports.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.widget.SeekBar;

class SettingHeightSecondSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingHeightDialog dialog;

    SettingHeightSecondSeekListener(SettingHeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic resets are recorded too.
        dialog.secondHeight = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
