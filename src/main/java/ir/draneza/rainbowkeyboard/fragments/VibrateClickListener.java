/*
 * Flips the settings fragment's vibrateSwitch on each click, setting it opposite to its current
 * checked state regardless of which view was clicked.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

class VibrateClickListener implements View.OnClickListener {
    final SettingFragment settingsFragment;

    VibrateClickListener(SettingFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        this.settingsFragment.vibrateSwitch.setChecked(!this.settingsFragment.vibrateSwitch.isChecked());
    }
}
