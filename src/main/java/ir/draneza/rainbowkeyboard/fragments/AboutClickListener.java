/*
 * Click handler for a main-menu entry: it opens AboutActivity using the fragment's activity as the
 * intent context, starts it through the fragment, then applies the slide-right-in transition to
 * that same activity.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.content.Intent;
import android.view.View;

import ir.draneza.rainbowkeyboard.activity.AboutActivity;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

class AboutClickListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    AboutClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AboutActivity.class);
        fragment.startActivity(intent);
        AnimationHelper.slideRightIn(fragment.getActivity());
    }
}
