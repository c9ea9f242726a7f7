/*
 * Leaves the setup wizard: when the fragment's completionTime is above zero it opens HomeActivity,
 * otherwise TrainingActivity. In both cases it applies the slide-right-in transition and then
 * finishes the wizard activity, so going back does not return to it.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.content.Intent;
import android.view.View;

import ir.draneza.rainbowkeyboard.activity.HomeActivity;
import ir.draneza.rainbowkeyboard.activity.TrainingActivity;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

class WizardStep3SettingListener implements View.OnClickListener {
    final WizardStep3Fragment fragment;

    WizardStep3SettingListener(WizardStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A completionTime of 0, the field's starting value, takes the training path.
        if (fragment.completionTime > 0) {
            Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
            fragment.startActivity(intent);

            AnimationHelper.slideRightIn(fragment.getActivity());

            fragment.getActivity().finish();
        } else {

            Intent intent = new Intent(fragment.getActivity(), TrainingActivity.class);
            fragment.startActivity(intent);

            AnimationHelper.slideRightIn(fragment.getActivity());

            fragment.getActivity().finish();
        }
    }
}
