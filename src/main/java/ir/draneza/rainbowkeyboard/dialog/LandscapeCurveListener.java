/*
 * Handles a tap on the landscape dialog's curve option: stores OK, reports OK with select 0 to any
 * listener, then dismisses the dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.SettingLandscapeDialog.DialogViewResult;

class LandscapeCurveListener implements View.OnClickListener {

	final SettingLandscapeDialog dialog;

	LandscapeCurveListener(final SettingLandscapeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Set before the callback, so getResult already returns OK while the listener runs.
		dialog.result = DialogViewResult.OK;
		if (dialog.listener != null)
			dialog.listener.onResult(DialogViewResult.OK, 0);
		dialog.dismiss();
	}

}
