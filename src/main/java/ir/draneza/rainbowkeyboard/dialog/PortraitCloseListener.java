/*
 * Handles the close tap on a SettingPortraitDialog: stores CANCEL, reports CANCEL with select 1 to
 * any listener, then dismisses the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingPortraitDialog.DialogViewResult;

class PortraitCloseListener implements View.OnClickListener {

	final SettingPortraitDialog dialog;

	PortraitCloseListener(final SettingPortraitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.result = DialogViewResult.CANCEL;
		// The normal option also reports select 1, so callers must check for CANCEL before using
		// select.
		if (dialog.listener != null)
			dialog.listener.onResult(DialogViewResult.CANCEL, 1);
		dialog.dismiss();
	}

}
