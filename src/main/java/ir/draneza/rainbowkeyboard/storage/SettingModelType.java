package ir.draneza.rainbowkeyboard.storage;

import ir.draneza.rainbowkeyboard.model.SettingModel;

/**
 * Takes SettingModel as its type argument. getSetting passes new SettingModelType().getType() to
 * JsonUtils.fromJson.
 */
final class SettingModelType extends com.google.gson.reflect.TypeToken<SettingModel> {
}
