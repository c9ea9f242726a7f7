package ir.draneza.rainbowkeyboard.activity;

/**
 * Opens this app's page in the store Config.market names, the same page the like row opens.
 */
class AppLinkClickListener extends AboutMarketClickListener {

    AppLinkClickListener(AboutActivity activity) {
        super(activity);
    }
}
