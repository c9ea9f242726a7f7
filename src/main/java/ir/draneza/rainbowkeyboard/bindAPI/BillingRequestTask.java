/*
 * Sends a billing request for a model in the background through BillingBindAPI.sendRequest. On the
 * main thread, it then passes the response, model and listener to BillingBindAPI.notifyComplete.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

import android.content.Context;
import android.os.AsyncTask;

import ir.draneza.rainbowkeyboard.model.BillingModel;

public class BillingRequestTask extends AsyncTask<Void, Void, ResponseAPI> {
    final Context context;
    final BillingModel model;
    final OnBillingCompleteListener listener;

    /**
     * Passed unchanged to sendRequest, which interprets its values.
     */
    final int mode;

    public BillingRequestTask(BillingModel model, int mode, Context context, OnBillingCompleteListener listener) {
        this.model = model;
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseAPI doInBackground(Void... params) {

        // Runs on a worker thread, so sendRequest may block without freezing the UI.
        ResponseAPI responseAPI = BillingBindAPI.sendRequest(model,mode,context);
        return responseAPI;
    }

    @Override
    protected void onPostExecute(ResponseAPI responseAPI) {
        super.onPostExecute(responseAPI);

        BillingBindAPI.notifyComplete(responseAPI,model,listener);
    }
}
