/*
 * Result handler for the home alarm dialog. Only the OK result stores the checkbox state through
 * setAlarmShow, so closing the dialog any other way keeps the earlier stored value.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.dialog.AlarmDialog;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialogListener;
import ir.draneza.rainbowkeyboard.storage.RunStateStore;

class HomeAlarmDialogListener implements AlarmDialogListener {
    final HomeActivity activity;

    HomeAlarmDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AlarmDialog.DialogViewResult result, boolean isCheck) {
        if (result == AlarmDialog.DialogViewResult.OK) {
            RunStateStore.setAlarmShow(isCheck);
        }
    }
}
