/*
 * Calls BillingBindAPI.initBilling in the background, as BillingInitTask does, but reports the
 * response through BillingBindAPI.notifyQuery with no listener.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

import android.os.AsyncTask;

public class BillingQueryTask extends AsyncTask<Void, Void, ResponseAPI> {

    public BillingQueryTask() {
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseAPI doInBackground(Void... params) {

        ResponseAPI responseAPI = BillingBindAPI.initBilling();
        return responseAPI;
    }

    @Override
    protected void onPostExecute(ResponseAPI responseAPI) {
        super.onPostExecute(responseAPI);

        // No listener exists here, so any effect of the response comes from notifyQuery alone.
        BillingBindAPI.notifyQuery(responseAPI);
    }
}
