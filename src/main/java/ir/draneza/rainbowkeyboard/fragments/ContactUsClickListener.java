/*
 * Click handler for a main-menu entry: it opens ContactUsActivity using the fragment's activity as
 * the intent context, starts it through the fragment, and then applies the slide-right-in
 * transition to that activity.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.content.Intent;
import android.view.View;

import ir.draneza.rainbowkeyboard.activity.ContactUsActivity;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

class ContactUsClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    ContactUsClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ContactUsActivity.class);
        fragment.startActivity(intent);
        AnimationHelper.slideRightIn(fragment.getActivity());
    }
}
