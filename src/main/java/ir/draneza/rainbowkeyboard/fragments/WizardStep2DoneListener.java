/*
 * Attached by WizardStep2Fragment to its done layout; it stores the fragment, but its click
 * handler is empty.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

class WizardStep2DoneListener implements View.OnClickListener {
    final WizardStep2Fragment fragment;

    WizardStep2DoneListener(WizardStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // No action.
    }
}
