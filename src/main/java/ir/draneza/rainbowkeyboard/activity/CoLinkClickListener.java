package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.util.StoreLinks;

/**
 * Opens the maker's page in the store Config.market names. Only Myket finds that page from the
 * package name; the other stores need the maker's account name, which the code does not hold, so
 * they open this app's page, which links to the maker. A store with no case here makes the click
 * do nothing.
 */
class CoLinkClickListener implements View.OnClickListener {
    final AboutActivity activity;

    CoLinkClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (Config.market) {
            case myket:
                StoreLinks.openMyketDeveloper(activity, activity.getPackageName());
                break;
            case bazaar:
                StoreLinks.openBazaarApp(activity, activity.getPackageName());
                break;
            case iranaps:
                StoreLinks.openIranAppsComment(activity, activity.getPackageName());
                break;
        }
    }
}
