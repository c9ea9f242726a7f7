/*
 * Maps a billing server response onto a status dialog of PayAvvalMarketActivity: Active shows code
 * 5, NoActive shows code 8, and every other value, null included, shows code 6.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingCompleteListener;

class AvvalMarketServerErrorListener implements OnBillingCompleteListener {

    /**
     * Activity whose status dialog shows the result.
     */
    final PayAvvalMarketActivity activity;

    AvvalMarketServerErrorListener(PayAvvalMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ResponseAPIEnum response) {
        if (response == ResponseAPIEnum.Active) {
            activity.showStatusDialog(5);
        } else if (response == ResponseAPIEnum.NoActive) {
            activity.showStatusDialog(8);
        } else {
            activity.showStatusDialog(6);
        }
    }
}
