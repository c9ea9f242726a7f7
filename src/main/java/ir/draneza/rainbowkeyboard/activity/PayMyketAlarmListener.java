/*
 * Finishes PayMyketActivity whenever the alarm dialog reports a result; neither the result nor the
 * not-show-again flag affects that.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.dialog.AlarmDialog;
import ir.draneza.rainbowkeyboard.dialog.AlarmDialogListener;

class PayMyketAlarmListener implements AlarmDialogListener {
	final PayMyketActivity activity;

	PayMyketAlarmListener(final PayMyketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final AlarmDialog.DialogViewResult result, final boolean NotShowAgain) {
		activity.finish();
	}
}
