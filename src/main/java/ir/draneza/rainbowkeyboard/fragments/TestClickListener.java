/*
 * Passes each click to toggleTestPanel on the fragment's homeActivity, which must already be set
 * when the click arrives.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

/**
 * Toggles the test panel on each click.
 */
class TestClickListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    TestClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        fragment.homeActivity.toggleTestPanel();

    }
}
