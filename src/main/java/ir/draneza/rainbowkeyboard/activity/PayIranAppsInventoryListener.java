/*
 * Handles the inventory query that the setup listener starts. It stops if the billing helper is
 * null and shows payment message 1 if the query failed. Otherwise it records whether the product
 * has an owned purchase and hands the SKU details to the activity. With nothing owned it only
 * dismisses a showing progress dialog; with a purchase owned it passes the details and that
 * purchase to onPurchaseVerified.
 */
package ir.draneza.rainbowkeyboard.activity;

import ir.draneza.rainbowkeyboard.billing.myket.util.IabResult;
import ir.draneza.rainbowkeyboard.billing.myket.util.Inventory;
import ir.draneza.rainbowkeyboard.billing.myket.util.OnQueryInventoryFinishedListener;
import ir.draneza.rainbowkeyboard.billing.myket.util.Purchase;
import ir.draneza.rainbowkeyboard.billing.myket.util.SkuDetails;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayIranAppsInventoryListener implements OnQueryInventoryFinishedListener {
	final PayIranAppsActivity activity;
	
	PayIranAppsInventoryListener(final PayIranAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {
		LogHelper.logDebug(PayIranAppsActivity.TAG, "Query inventory finished.");

		// Checked before the result, so a null helper suppresses even the failure message.
		if (activity.billingHelper == null)
			return;

		if (result.isFailure()) {
			LogHelper.logDebug(PayIranAppsActivity.TAG, "Failed to query inventory: " + result);
			activity.showPaymentError(1);
			return;
		}
		LogHelper.logDebug(PayIranAppsActivity.TAG, "Query inventory was successful.");

		activity.purchasePending = inventory.hasPurchase(PayIranAppsActivity.productId);
		final SkuDetails skuDetails = inventory.getSkuDetails(PayIranAppsActivity.productId);
		final Purchase purchase = inventory.getPurchase(PayIranAppsActivity.productId);
		activity.onSkuDetailsLoaded(skuDetails);

		if (activity.purchasePending == false) {
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
		}
		else
			activity.onPurchaseVerified(skuDetails, purchase);
	}
}
