/*
 * Sends the user to this app's page in the store named by Config.market, passing the activity's
 * package name to the matching StoreLinks helper for the bazaar, myket and iranaps cases.
 */
package ir.draneza.rainbowkeyboard.fragments;

import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.util.StoreLinks;

class RateAppClickListener implements View.OnClickListener {
    final MainMenuFragment fragment;

    RateAppClickListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Any other market value, avvalmarket included, matches no case, so the click does
        // nothing.
        switch (Config.market) {
            case bazaar:
                StoreLinks.openBazaarApp(fragment.getActivity(), fragment.getActivity().getPackageName());
                break;
            case myket:
                StoreLinks.openMyketComment(fragment.getActivity(), fragment.getActivity().getPackageName());
                break;
            case iranaps:
                StoreLinks.openIranAppsComment(fragment.getActivity(), fragment.getActivity().getPackageName());
                break;

        }
    }
}
