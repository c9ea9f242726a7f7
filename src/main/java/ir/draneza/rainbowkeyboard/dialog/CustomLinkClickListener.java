/*
 * Turns a click into an ACTION_VIEW intent for the dialog's link, read at click time, and starts
 * it from the dialog's context.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialog's link with whatever app views it.
 */
class CustomLinkClickListener implements View.OnClickListener {

    final CustomDialog dialog;

    CustomLinkClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If no installed app can view the parsed link, startActivity throws.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.getLink()));
        dialog.context.startActivity(intent);
    }
}
