/*
 * Action-button click handler that dismisses the owning helper's snackbar, whichever view was
 * clicked.
 */
package ir.draneza.rainbowkeyboard.view;

import android.view.View;

class SnackbarActionListener implements View.OnClickListener {
    final SnackbarHelper owner;

    SnackbarActionListener(SnackbarHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onClick(View view) {
        owner.snackbar.dismiss();
    }
}
