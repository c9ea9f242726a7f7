/*
 * Loads a device list for a billing model in the background through BillingBindAPI.loadDevices.
 * Back on the main thread, it passes the response, model and listener to
 * BillingBindAPI.notifyDeviceList.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

import android.content.Context;
import android.os.AsyncTask;

import ir.draneza.rainbowkeyboard.model.BillingModel;

public class BillingLoadTask extends AsyncTask<Void, Void, ResponseAPI> {
    final Context context;
    final BillingModel model;
    final OnDeviceListResultListener listener;


    /**
     * The context is held for the task's lifetime and is used only in the background call.
     */
    public BillingLoadTask(BillingModel model,Context context, OnDeviceListResultListener listener) {
        this.model = model;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseAPI doInBackground(Void... params) {

        ResponseAPI responseAPI = BillingBindAPI.loadDevices(model,context);
        return responseAPI;
    }

    @Override
    protected void onPostExecute(ResponseAPI responseAPI) {
        super.onPostExecute(responseAPI);

        BillingBindAPI.notifyDeviceList(responseAPI,model,listener);
    }
}
