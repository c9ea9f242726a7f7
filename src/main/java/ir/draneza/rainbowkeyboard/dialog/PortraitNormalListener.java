/*
 * Handles a tap on the portrait dialog's normal option: stores OK, reports OK with select 1 to any
 * listener, then dismisses the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingPortraitDialog.DialogViewResult;

class PortraitNormalListener implements View.OnClickListener {

	final SettingPortraitDialog dialog;

	PortraitNormalListener(final SettingPortraitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Paired with OK here, select 1 means normal; the close handler sends the same number with
		// CANCEL.
		dialog.result = DialogViewResult.OK;
		if (dialog.listener != null)
			dialog.listener.onResult(DialogViewResult.OK, 1);
		dialog.dismiss();
	}

}
