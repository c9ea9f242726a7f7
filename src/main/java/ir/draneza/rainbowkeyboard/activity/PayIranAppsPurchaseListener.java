/*
 * Reports the end of an asynchronous consume on PayIranAppsActivity: a successful result shows
 * payment message 9 and any other result shows 10; the purchase argument is not read.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnConsumeFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;

class PayIranAppsPurchaseListener implements OnConsumeFinishedListener {
	final PayIranAppsActivity activity;

	PayIranAppsPurchaseListener(final PayIranAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConsumeFinished(final Purchase purchase, final IabResult result) {
		if (result.isSuccess())
			activity.showPaymentError(9);
		else
			activity.showPaymentError(10);
	}
}
