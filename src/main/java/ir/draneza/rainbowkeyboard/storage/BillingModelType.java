package ir.draneza.rainbowkeyboard.storage;

import ir.draneza.rainbowkeyboard.model.BillingModel;

/**
 * Takes BillingModel as its type argument. getBilling passes new BillingModelType().getType() to
 * JsonUtils.fromJson.
 */
final class BillingModelType extends com.google.gson.reflect.TypeToken<BillingModel> {
}
