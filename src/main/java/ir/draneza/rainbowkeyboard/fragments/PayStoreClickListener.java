/*
 * Opens a market-specific payment activity when clicked, choosing it from the build-wide
 * Config.market value, then plays the slide-right-in transition on the fragment's activity. The
 * choice is made on each click, so it follows whatever Config.market holds at that moment.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.content.Intent;
import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.activity.PayAvvalMarketActivity;
import ir.draneza.rainbowkeyboard.activity.PayBazaarActivity;
import ir.draneza.rainbowkeyboard.activity.PayIranAppsActivity;
import ir.draneza.rainbowkeyboard.activity.PayMyketActivity;
import ir.draneza.rainbowkeyboard.util.AnimationHelper;

class PayStoreClickListener implements View.OnClickListener {

    final MainMenuFragment fragment;

    PayStoreClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stays null when Config.market matches none of the four cases; the null check below then
        // skips both the start and the transition.
        Intent intent = null;
        // Each market constant opens its own payment activity.
        switch (Config.market) {
            case bazaar:
                intent = new Intent(fragment.getActivity(), PayBazaarActivity.class);
                break;
            case myket:
                intent = new Intent(fragment.getActivity(), PayMyketActivity.class);
                break;
            case iranaps:
                intent = new Intent(fragment.getActivity(), PayIranAppsActivity.class);
                break;
            case avvalmarket:
                intent = new Intent(fragment.getActivity(), PayAvvalMarketActivity.class);
                break;

        }
        if (intent != null) {
            // The activity starts through getContext(), while the intent is built with getActivity() as its context.
            fragment.getContext().startActivity(intent);

            // Runs only after a start, so no transition plays when no screen was opened.
            AnimationHelper.slideRightIn(fragment.getActivity());
        }
    }
}
