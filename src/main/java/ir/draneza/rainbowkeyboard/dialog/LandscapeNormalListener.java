/*
 * Confirms the landscape setting dialog by recording OK, passing OK with value 1 to any registered
 * listener, and then dismissing it.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.view.View;

class LandscapeNormalListener implements View.OnClickListener {
    final SettingLandscapeDialog dialog;

    LandscapeNormalListener(SettingLandscapeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.result = SettingLandscapeDialog.DialogViewResult.OK;
        // The result is stored even when no listener is set.
        if (dialog.listener != null)
            dialog.listener.onResult(SettingLandscapeDialog.DialogViewResult.OK, 1);
        dialog.dismiss();
    }
}
