/*
 * Handles the server's verdict on a purchase. It first closes the loading dialog, then shows
 * status 5, 6 or 8 for Active, Error or NoActive. For Block it stores the returned key as the
 * account and opens a device selection dialog, and VerifyDeviceSelectListener handles the choice.
 */
package ir.draneza.rainbowkeyboard.activity;

import java.util.ArrayList;

import ir.draneza.rainbowkeyboard.bindAPI.BillingBindAPI.ResponseAPIEnum;
import ir.draneza.rainbowkeyboard.bindAPI.OnDeviceListResultListener;
import ir.draneza.rainbowkeyboard.dialog.DeviceSelectDialog;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;
import ir.draneza.rainbowkeyboard.storage.BillingStore;

class BazaarVerifyListener implements OnDeviceListResultListener {
    final PayBazaarActivity activity;

    BazaarVerifyListener(PayBazaarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDevicesLoaded(ResponseAPIEnum response, ArrayList<DeviceInfoModel> devices, String key) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Any other response value, null included, shows nothing beyond closing the loading
        // dialog.
        if (response == ResponseAPIEnum.Active) {
            activity.showStatusDialog(5);
        } else if (response == ResponseAPIEnum.Error) {
            activity.showStatusDialog(6);
        } else if (response == ResponseAPIEnum.NoActive) {
            activity.showStatusDialog(8);
        } else if (response == ResponseAPIEnum.Block) {
            // The saved key is what BazaarClickListener reads through BillingStore.getAccount and
            // prefers over the device UUID as payload for later purchases.
            BillingStore.saveAccount(key);
            DeviceSelectDialog.show(activity, devices, new VerifyDeviceSelectListener(this));
        }
    }


}
