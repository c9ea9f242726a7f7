/*
 * Result handler for the keyboard side dialog, which reaches the settings screen through the click
 * listener that opened it. On OK it updates the side label and icon, stores the side in the
 * settings model and saves.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.dialog.SettingSideDialog;
import ir.draneza.rainbowkeyboard.dialog.SideSettingListener;

class SideDialogListener implements SideSettingListener {
    final SettingSideClickListener listener;

    SideDialogListener(SettingSideClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(SettingSideDialog.DialogViewResult result, int selectedSide) {
        if (result == SettingSideDialog.DialogViewResult.OK) {
            // Side 0 pairs the left label with the ic_orientaion_right image; any other value
            // pairs the right label with ic_orientaion_left.
            if (selectedSide == 0) {
                listener.activity.sideTextView.setText(R.string.SETTING_SIDE_LEFT);
                listener.activity.sideImageView.setImageResource(R.drawable.ic_orientaion_right);

            } else {
                listener.activity.sideTextView.setText(R.string.SETTING_SIDE_RIGHT);
                listener.activity.sideImageView.setImageResource(R.drawable.ic_orientaion_left);
            }
            listener.activity.settingModel.setSide(selectedSide);
            listener.activity.saveSetting();

        }
    }
}
