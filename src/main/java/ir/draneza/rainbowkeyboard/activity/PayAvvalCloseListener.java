/*
 * Alarm dialog handler for the payment screen that finishes the activity on every result, ignoring
 * both the result kind and the checkbox state.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.dialog.AlarmDialog;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialogListener;

class PayAvvalCloseListener implements AlarmDialogListener {
    final PayAvvalMarketActivity activity;

    PayAvvalCloseListener(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AlarmDialog.DialogViewResult result, boolean isCheck) {
        activity.finish();
    }
}
