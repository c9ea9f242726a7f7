/*
 * Turns a billing bind result into a payment message on PayMyketActivity: Active gives 5, NoActive
 * gives 8, and anything else, including null, gives 6.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.OnBillingCompleteListener;

class PayMyketBindListener implements OnBillingCompleteListener {
	final PayMyketActivity activity;
	
	PayMyketBindListener(final PayMyketActivity activity) {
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
