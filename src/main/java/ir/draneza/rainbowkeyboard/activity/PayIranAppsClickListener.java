/*
 * Starts the purchase flow when the view is clicked. It passes the product id, the value 1, the
 * activity's consumeListener and an account string. The account is the stored one unless that is
 * null or only whitespace, so "  " falls back to the device uuid.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

import ir.draneza.rainbowkeyboard.device.DeviceInfo;
import ir.draneza.rainbowkeyboard.storage.BillingStore;
import ir.draneza.rainbowkeyboard.util.LogHelper;

class PayIranAppsClickListener implements View.OnClickListener {
	final PayIranAppsActivity activity;

	PayIranAppsClickListener(final PayIranAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final DeviceInfo deviceInfo = new DeviceInfo(activity);
		final String storeAccount = BillingStore.getAccount();
		// falls back to the device id when no account is stored
		final String account = (storeAccount == null || storeAccount.trim().length() <= 0) ? deviceInfo.getUuid() : storeAccount;
		// Any exception from launching is logged and swallowed, so the click then shows nothing.
		try {
			activity.billingHelper.launchPurchaseFlow(activity, PayIranAppsActivity.productId, 1, activity.consumeListener, account);
		}
		catch (final Exception e) {
			LogHelper.logError(PayIranAppsActivity.TAG, "payBazaar_onClick", e);
		}
	}
}
