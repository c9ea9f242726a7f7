/*
 * Shows a title-less dialog with a single message line. The message is kept in a field and copied
 * into the TextView only in onStart, after onCreate has inflated the layout and found that view.
 * For this reason setMessage must come before show to appear. showMessage wraps this order and
 * then sizes the window.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;

public class ProgressDialog extends Dialog {

    String message = "";
    Context context = null;
    TextView messageView;

    public ProgressDialog(Context context) {
        super(context);
        this.context = context;
        // This is called in the constructor because window features must be requested before
        // onCreate sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static void showMessage(Context cxt, String message) {
        ProgressDialog d = new ProgressDialog(cxt);
        d.setMessage(message);
        d.show();
        // Sizing comes after show, making the shown window full width and as tall as its content.
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_custom);

        messageView = (TextView) findViewById(R.id.dialogMessage_textView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A later setMessage call won't reach the view until the next onStart.
        messageView.setText(message);

    }

    @Override
    public void show() {
        super.show();
    }
}
