/*
 * Flips the settings fragment's charSwitch on each click by setting it opposite to its current
 * checked state.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

class CharClickListener implements View.OnClickListener {
    final SettingFragment settingsFragment;

    CharClickListener(SettingFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        this.settingsFragment.charSwitch.setChecked(!this.settingsFragment.charSwitch.isChecked());
    }
}
