/*
 * Callback receiving a status, a device list and a message, which BillingLoadTask hands over
 * through notifyDeviceList.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

import java.util.ArrayList;

public interface OnDeviceListResultListener {
    public void onDevicesLoaded(BillingBindAPI.ResponseAPIEnum status,ArrayList<DeviceInfoModel> devices , String message) ;
}
