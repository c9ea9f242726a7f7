/*
 * Alarm dialog handler for the payment screen that finishes the activity for every dialog result,
 * whatever the checkbox value.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.dialog.AlarmDialog;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialogListener;

class PayAvvalDismissListener implements AlarmDialogListener {
    final PayAvvalMarketActivity activity;

    PayAvvalDismissListener(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AlarmDialog.DialogViewResult result, boolean isCheck) {
        activity.finish();
    }
}
