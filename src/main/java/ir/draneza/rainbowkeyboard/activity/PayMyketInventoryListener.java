/*
 * Processes the inventory query started after setup. It returns if the billing helper is null, and
 * shows payment message 1 when the query failed. On success it stores whether the product is owned
 * and passes the SKU details to the activity. It then either dismisses a showing progress dialog
 * when nothing is owned, or sends the details and the owned purchase to onPurchaseVerified.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.Inventory;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnQueryInventoryFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;
import ir.draneza.rainbowkeyboard.billing.myket.util.SkuDetails;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayMyketInventoryListener implements OnQueryInventoryFinishedListener {
	final PayMyketActivity activity;
	
	PayMyketInventoryListener(final PayMyketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
		LogHelper.logDebug(PayMyketActivity.TAG, "Query inventory finished.");

		// This comes before the failure check, so a null helper silences every outcome.
		if (activity.billingHelper == null)
			return;

		if (result.isFailure()) {
			LogHelper.logDebug(PayMyketActivity.TAG, "Failed to query inventory: " + result);
			activity.showPaymentError(1);
			return;
		}
		LogHelper.logDebug(PayMyketActivity.TAG, "Query inventory was successful.");

		activity.purchasePending = inventory.hasPurchase(PayMyketActivity.productId);
		final SkuDetails skuDetails = inventory.getSkuDetails(PayMyketActivity.productId);
		final Purchase purchase = inventory.getPurchase(PayMyketActivity.productId);
		activity.onSkuDetailsLoaded(skuDetails);

		if (activity.purchasePending == false) {
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
		}
		else
			activity.onPurchaseVerified(skuDetails, purchase);
	}
}
