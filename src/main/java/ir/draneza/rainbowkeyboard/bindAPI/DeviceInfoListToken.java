package ir.draneza.rainbowkeyboard.bindAPI;

import com.google.gson.reflect.TypeToken;

import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;

import java.util.ArrayList;

// Gson type token for deserializing a list of devices
final class DeviceInfoListToken extends TypeToken<ArrayList<DeviceInfoModel>> {
}
