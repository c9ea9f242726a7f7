/*
 * Copies every progress change, whether from the user or from code, into the dialog's firstHeight,
 * which the OK click later reports.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.widget.SeekBar;

class SettingHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SettingHeightDialog dialog;

    SettingHeightSeekListener(SettingHeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic resets are recorded too.
        dialog.firstHeight = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
