/*
 * Background task that sends one ContactModel through ContactApi and reports progress to the
 * contact screen through setSendState: sending before the work, then sent or failed depending on
 * the returned Boolean.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.content.Context;
import android.os.AsyncTask;

import ir.draneza.rainbowkeyboard.bindAPI.ContactApi;
import ir.draneza.rainbowkeyboard.model.ContactModel;

class ContactSendTask extends AsyncTask<ContactModel, Void, Boolean> {
    final ContactUsActivity activity;
    final Context context;

    public ContactSendTask(ContactUsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(ContactModel... contacts) {
        // Only the first argument is sent, and executing with no arguments makes this index throw.
        return ContactApi.sendContact(contacts[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            activity.setSendState(activity.STATE_SENT);
        } else {
            activity.setSendState(activity.STATE_FAILED);
        }
    }

    @Override
    protected void onPreExecute() {
        activity.setSendState(activity.STATE_SENDING);
        super.onPreExecute();
    }
}
