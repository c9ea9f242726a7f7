/*
 * Handles a tap on the side dialog's right option: stores OK, reports OK with select 1 to any
 * listener, then dismisses the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingSideDialog.DialogViewResult;

class SideRightListener implements View.OnClickListener {

	final SettingSideDialog dialog;

	SideRightListener(final SettingSideDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Paired with OK here, select 1 means right; the close handler sends the same number with
		// CANCEL.
		dialog.result = DialogViewResult.OK;
		if (dialog.listener != null)
			dialog.listener.onResult(DialogViewResult.OK, 1);
		dialog.dismiss();
	}

}
