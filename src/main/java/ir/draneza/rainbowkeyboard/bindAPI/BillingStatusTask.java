/*
 * Checks billing status in the background through BillingBindAPI.checkStatus with the given
 * context. On the main thread, it then passes the response and listener to
 * BillingBindAPI.notifyMessage.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

import android.content.Context;
import android.os.AsyncTask;

public class BillingStatusTask extends AsyncTask<Void, Void, ResponseAPI> {
    final Context context;
    final OnBillingMessageListener listener;


    public BillingStatusTask(Context context, OnBillingMessageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseAPI doInBackground(Void... params) {

        ResponseAPI responseAPI = BillingBindAPI.checkStatus(context);
        return responseAPI;
    }

    @Override
    protected void onPostExecute(ResponseAPI responseAPI) {
        super.onPostExecute(responseAPI);

        // This task never calls the listener itself; notifyMessage receives it together with the
        // response.
        BillingBindAPI.notifyMessage(responseAPI,listener);
    }
}
