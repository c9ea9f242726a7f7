/*
 * Handles the OK tap on an AlarmDialog: stores OK as its result, reports it to any listener, then
 * dismisses the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.AlarmDialog.DialogViewResult;

class AlarmDialogOkListener implements View.OnClickListener {

	final AlarmDialog dialog;

	AlarmDialogOkListener(final AlarmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.result = DialogViewResult.OK;
		// The second argument passed is true when the remember box is unchecked.
		if (dialog.listener != null)
			dialog.listener.onResult(DialogViewResult.OK, !dialog.rememberCheckBox.isChecked());
		dialog.dismiss();
	}

}
