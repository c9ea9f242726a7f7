/*
 * Shows the system input-method picker from the fragment's activity so the user can switch the
 * current keyboard; WizardStep2Fragment shows its done state after its next onResume refresh, if
 * the keyboard is then the default.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class WizardStep2SettingListener implements View.OnClickListener {
    final WizardStep2Fragment fragment;

    WizardStep2SettingListener(WizardStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.showInputMethodPicker();
    }


}
