package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.util.StoreLinks;

/**
 * Opens the maker's page in the store Config.market names. Only Myket finds that page from the
 * package name; the other stores need the maker's account name, which the code does not hold, so
 * they open this app's page, which links to the maker.
 */
class CoLinkClickListener extends AboutMarketClickListener {

    CoLinkClickListener(AboutActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        if (Config.market == Config.marketList.myket) {
            StoreLinks.openMyketDeveloper(activity, activity.getPackageName());
        } else {
            super.onClick(v);
        }
    }
}
