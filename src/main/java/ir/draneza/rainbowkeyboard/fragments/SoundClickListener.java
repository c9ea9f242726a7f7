/*
 * Flips the settings fragment's soundSwitch on each click, setting it opposite to its current
 * checked state regardless of which view was clicked.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

class SoundClickListener implements View.OnClickListener {
    final SettingFragment settingsFragment;

    SoundClickListener(SettingFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        this.settingsFragment.soundSwitch.setChecked(!this.settingsFragment.soundSwitch.isChecked());
    }
}
