/*
 * Opens the system input-method settings screen through the fragment, with request code 10 and
 * FLAG_ACTIVITY_NEW_TASK; WizardStep1Fragment checks the keyboard state again in onResume when the
 * user comes back.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class WizardStep1SettingListener implements View.OnClickListener {
    final WizardStep1Fragment fragment;

    WizardStep1SettingListener(WizardStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {


        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivityForResult(intent, 10);
    }
}
