/*
 * Handles the final training button: if the hosting TrainingActivity reports isFinished(), it only
 * closes that activity; otherwise it opens HomeActivity with the slide-right-in transition and
 * then closes the training activity.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.content.Intent;
import android.view.View;

import ir.draneza.rainbowkeyboard.activity.HomeActivity;
import ir.draneza.rainbowkeyboard.activity.TrainingActivity;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

class TrainingStep7ClickListener implements View.OnClickListener {
    final TrainingStep7Fragment fragment;

    TrainingStep7ClickListener(TrainingStep7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // fragment.getActivity() must be a TrainingActivity, or this cast throws ClassCastException.
        boolean viewFromMenu = ((TrainingActivity) fragment.getActivity()).isFinished();

        if (viewFromMenu) {
            fragment.getActivity().finish();
        } else {
            Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
            fragment.startActivity(intent);

            AnimationHelper.slideRightIn(fragment.getActivity());

            // Finishing after starting HomeActivity removes the training screen, so going back
            // does not return to it.
            fragment.getActivity().finish();
        }


    }
}
