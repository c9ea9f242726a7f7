/*
 * Carries the JSON data, status and message that BillingBindAPI calls return to the billing tasks.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

import org.json.JSONObject;

public class ResponseAPI {
    /**
     * Defaults are an empty object, ERROR and an empty message, so a response that is never filled
     * in reads as an error rather than as null.
     */
    JSONObject data = new JSONObject();
    RESPONSEEnum status = RESPONSEEnum.ERROR;
    String message = "";

    public JSONObject getData() {
        return data;
    }

    public void setStatus(RESPONSEEnum status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public RESPONSEEnum getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ResponseAPI{" +
                "data='" + data + '\'' +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    public enum RESPONSEEnum {
        OK,ERROR,NO
    }
}
