/*
 * Runs BillingBindAPI.initBilling off the main thread. Back on the main thread, it passes the
 * resulting ResponseAPI and the listener to BillingBindAPI.notifyStatus.
 */
package ir.draneza.rainbowkeyboard.bindAPI;

import android.os.AsyncTask;

public class BillingInitTask extends AsyncTask<Void, Void, ResponseAPI> {
    final OnBillingStatusListener listener;


    public BillingInitTask(OnBillingStatusListener listener) {
        this.listener = listener;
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

        // Reporting to the listener is left to BillingBindAPI.notifyStatus.
        BillingBindAPI.notifyStatus(responseAPI,listener);
    }
}
