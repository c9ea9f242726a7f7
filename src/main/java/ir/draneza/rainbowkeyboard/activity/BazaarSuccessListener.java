/*
 * Closes PayBazaarActivity when its success dialog returns, whatever the result or checkbox state.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.dialog.AlarmDialog.DialogViewResult;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialogListener;

class BazaarSuccessListener implements AlarmDialogListener {

    final PayBazaarActivity activity;

    BazaarSuccessListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogViewResult result, boolean checked) {
        activity.finish();
    }
}
