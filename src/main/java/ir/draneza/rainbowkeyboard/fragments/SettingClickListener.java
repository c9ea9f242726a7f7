/*
 * On each click it hides the test panel on the fragment's homeActivity and then selects page 1
 * there, in that order.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

class SettingClickListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    SettingClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.homeActivity.hideTestPanel();
        fragment.homeActivity.selectPage(1);
    }
}
