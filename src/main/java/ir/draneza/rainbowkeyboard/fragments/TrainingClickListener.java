/*
 * Opens TrainingActivity from the main menu with the boolean extra "finished" set to true, then
 * applies the slide-right-in transition to the fragment's activity. The fragment and its activity
 * are used as they are on each click.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.content.Intent;
import android.view.View;

import ir.draneza.rainbowkeyboard.activity.TrainingActivity;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

class TrainingClickListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    TrainingClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(fragment.getActivity(), TrainingActivity.class);
        intent.putExtra("finished", true);
        fragment.startActivity(intent);

        AnimationHelper.slideRightIn(fragment.getActivity());

    }
}
