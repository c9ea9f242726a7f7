/*
 * Closes PayBazaarActivity once its alarm dialog returns. The chosen button and checkbox state are
 * not read, so every outcome leads to finish().
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.dialog.AlarmDialog.DialogViewResult;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialogListener;

class BazaarIncompatibleListener implements AlarmDialogListener {

    final PayBazaarActivity activity;

    BazaarIncompatibleListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogViewResult result, boolean checked) {
        activity.finish();
    }
}
