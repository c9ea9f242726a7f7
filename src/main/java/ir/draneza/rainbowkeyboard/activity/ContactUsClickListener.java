/*
 * Click handler that passes the contact form's send button straight to the activity's sendContact
 * method.
 */
package ir.draneza.rainbowkeyboard.activity;

import android.view.View;

class ContactUsClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    ContactUsClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendContact();
    }
}
