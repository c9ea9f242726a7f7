/*
 * Click handler for the about screen that sends the user to a store page for this app, chosen by
 * Config.market and given the activity's own package name.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.util.StoreLinks;

class AboutMarketClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutMarketClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A market value outside the three cases leaves the click with no effect.
        switch (Config.market) {
            case myket:
                StoreLinks.openMyketComment(activity, activity.getPackageName());
                break;
            case iranaps:
                StoreLinks.openIranAppsComment(activity, activity.getPackageName());
                break;
            case bazaar:
                StoreLinks.openBazaarApp(activity, activity.getPackageName());
                break;
        }

    }
}
