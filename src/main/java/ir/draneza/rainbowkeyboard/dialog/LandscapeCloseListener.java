/*
 * Handles the close tap on a SettingLandscapeDialog: stores CANCEL, reports CANCEL with select 1
 * to any listener, then dismisses the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingLandscapeDialog.DialogViewResult;

class LandscapeCloseListener implements View.OnClickListener {

	final SettingLandscapeDialog dialog;

	LandscapeCloseListener(final SettingLandscapeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.result = DialogViewResult.CANCEL;
		// Select 1 carries no choice here, so callers tell a close apart by the CANCEL result.
		if (dialog.listener != null)
			dialog.listener.onResult(DialogViewResult.CANCEL, 1);
		dialog.dismiss();
	}

}
