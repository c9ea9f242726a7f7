/*
 * Receives the purchase-flow outcome. A failure is logged and shows payment message 3, and any
 * other SKU is ignored. A purchase of the product is saved on the activity first and then passed
 * to onPurchaseVerified with null SKU details.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnPurchaseFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayMyketPurchaseFinishedListener implements OnPurchaseFinishedListener {
	final PayMyketActivity activity;
	
	PayMyketPurchaseFinishedListener(final PayMyketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseFinished(IabResult result, Purchase purchase) {
		if (result.isFailure()) {
			LogHelper.logDebug(PayMyketActivity.TAG, "Error purchasing: " + result);
			activity.showPaymentError(3);
			return;
		}
		if (!purchase.getSku().equals(PayMyketActivity.productId))
			return;

		activity.purchase = purchase;
		activity.onPurchaseVerified(null, purchase);
	}
}
