package ir.draneza.rainbowkeyboard.bindAPI;

import ir.draneza.rainbowkeyboard.model.ContactModel;
import ir.draneza.rainbowkeyboard.util.JsonUtils;

/**
 * Sends a contact-us message to the vendor's server. Runs on a worker thread.
 */
public class ContactApi {

    /**
     * True only when the server answers OK.
     */
    public static boolean sendContact(ContactModel model) {
        ResponseAPI responseAPI = BillingBindAPI.post("contact/send", JsonUtils.toJson(model));
        return responseAPI.getStatus() == ResponseAPI.RESPONSEEnum.OK;
    }
}
