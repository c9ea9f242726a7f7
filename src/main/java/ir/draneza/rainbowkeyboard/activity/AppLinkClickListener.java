package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.Config;
import ir.draneza.rainbowkeyboard.util.StoreLinks;

/**
 * Opens this app's page in the store Config.market names. A store with no case here makes the
 * click do nothing.
 */
class AppLinkClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AppLinkClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (Config.market) {
            case bazaar:
                StoreLinks.openBazaarApp(activity, activity.getPackageName());
                break;
            case myket:
                StoreLinks.openMyketComment(activity, activity.getPackageName());
                break;
            case iranaps:
                StoreLinks.openIranAppsComment(activity, activity.getPackageName());
                break;
        }
    }
}
