/*
 * Flips the settings fragment's charPopupSwitch on each click by setting it opposite to its
 * current checked state, whatever view was clicked.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

class CharPopupClickListener implements View.OnClickListener {
    final SettingFragment settingsFragment;

    CharPopupClickListener(SettingFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        this.settingsFragment.charPopupSwitch.setChecked(!this.settingsFragment.charPopupSwitch.isChecked());
    }
}
