/*
 * Resets both height seek bars to the levels computed by the keyboard layout; the dialog stays
 * open, and the height fields are not written here directly.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class SettingHeightResetClickListener implements View.OnClickListener {
    final SettingHeightDialog dialog;

    SettingHeightResetClickListener(SettingHeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Index 0 feeds the first bar and index 1 the second.
        int[] defaults = dialog.keyboardLayout.computeHeightLevels();
        dialog.firstSeekBar.setProgress(defaults[0]);
        dialog.secondSeekBar.setProgress(defaults[1]);
    }
}
