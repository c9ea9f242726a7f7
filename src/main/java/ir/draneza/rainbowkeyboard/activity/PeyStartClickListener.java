/*
 * Click handler on the home screen that opens PeyStartDialog, passing only the home activity and
 * no result listener.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.dialog.PeyStartDialog;

class PeyStartClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PeyStartClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PeyStartDialog.open(activity);
    }
}
