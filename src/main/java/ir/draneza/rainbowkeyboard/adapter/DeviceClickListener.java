/*
 * Callback fired when a device row is tapped, with its model, position and row view.
 */
package ir.draneza.rainbowkeyboard.adapter;

import android.view.View;

import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

public interface DeviceClickListener {

    void onDeviceClick(DeviceInfoModel device, int position, View view);

}
