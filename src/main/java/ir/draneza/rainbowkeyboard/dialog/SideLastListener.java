/*
 * Handles a tap on the side dialog's last option: stores OK, reports OK with select 2 to any
 * listener, then dismisses the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingSideDialog.DialogViewResult;

class SideLastListener implements View.OnClickListener {

	final SettingSideDialog dialog;

	SideLastListener(final SettingSideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Set before the callback, so getResult already returns OK while the listener runs.
		dialog.result = DialogViewResult.OK;
		if (dialog.listener != null)
			dialog.listener.onResult(DialogViewResult.OK, 2);
		dialog.dismiss();
	}

}
