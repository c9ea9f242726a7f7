/*
 * Attached by WizardStep1Fragment to its done layout; it stores the fragment, but its click
 * handler is empty.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

class WizardStep1DoneListener implements View.OnClickListener {
    final WizardStep1Fragment fragment;

    WizardStep1DoneListener(WizardStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // No action.
    }
}
