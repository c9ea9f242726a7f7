/*
 * Translates a billing bind result into a payment message on PayIranAppsActivity: Active passes 5,
 * NoActive passes 8, and any other result, null included, falls through to 6.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingCompleteListener;

class PayIranAppsBindListener implements OnBillingCompleteListener {
	final PayIranAppsActivity activity;
	
	PayIranAppsBindListener(final PayIranAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(final ResponseAPIEnum result) {
		if (result == ResponseAPIEnum.Active)
			activity.showPaymentError(5);
		else if (result == ResponseAPIEnum.NoActive)
			activity.showPaymentError(8);
		else
			activity.showPaymentError(6);
	}
}
