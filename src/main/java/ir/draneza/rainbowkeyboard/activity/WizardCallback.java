/*
 * Completion callback; WizardCompleteListener answers it by resetting the pager adapter.
 */
package ir.draneza.rainbowkeyboard.activity;

public interface WizardCallback {
    void onFinished();
}
