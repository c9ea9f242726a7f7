/*
 * Receives the outcome of the purchase flow. A failure is logged and shows payment message 3, and
 * a purchase of another SKU is ignored. A purchase of the product is stored on the activity before
 * being passed to onPurchaseVerified, with null in place of SKU details.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnPurchaseFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayIranAppsPurchaseFinishedListener implements OnPurchaseFinishedListener {
	final PayIranAppsActivity activity;
	
	PayIranAppsPurchaseFinishedListener(final PayIranAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseFinished(IabResult result, Purchase purchase) {
		if (result.isFailure()) {
			LogHelper.logDebug(PayIranAppsActivity.TAG, "Error purchasing: " + result);
			activity.showPaymentError(3);
			return;
		}
		if (!purchase.getSku().equals(PayIranAppsActivity.productId))
			return;

		activity.purchase = purchase;
		activity.onPurchaseVerified(null, purchase);
	}
}
