/*
 * Shows a title-less dialog, 70% of the screen wide, with a message, a close image and an exit
 * button. The static show overloads build it with or without a listener, show it, and then size
 * the window. onCreate inflates the layout and attaches the exit and close click listeners, both
 * built with this dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;

public class ExitDialog extends Dialog {


    /**
     * Stays null when the dialog is built with the one-argument constructor, as show(Activity)
     * does.
     */
    ExitDialogListener listener = null;
    DialogViewResult result = DialogViewResult.NONE;
    Activity activity = null;
    View.OnClickListener exitListener = new ExitOkClickListener(this);
    View.OnClickListener closeListener = new ExitCancelClickListener(this);
    TextView messageView;
    ImageView closeImage;
    Button exitButton;
    private static final String TAG = ExitDialog.class.getName();

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public ExitDialog(Activity activity, ExitDialogListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static void show(Activity activity) {

        ExitDialog dialog = new ExitDialog(activity);
        dialog.show();
        ScreenMetrics metrics = new ScreenMetrics(activity);
        dialog.getWindow().setLayout((int) (metrics.getScreenWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public static void show(Activity activity, ExitDialogListener listener) {
        ExitDialog dialog = new ExitDialog(activity, listener);
        dialog.show();
        ScreenMetrics metrics = new ScreenMetrics(activity);
        dialog.getWindow().setLayout((int) (metrics.getScreenWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);

    }


    /**
     * onCreate resets result to NONE on each creation; no method in this class sets OK or CANCEL.
     */
    public DialogViewResult getResult() {
        return result;
    }


    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dialog_exit);
        result = DialogViewResult.NONE;

        closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
        // messageView is looked up but its text is never set here, so it shows whatever the layout
        // supplies.
        messageView = (TextView) findViewById(R.id.dialogMessage_textView);
        exitButton = (Button) findViewById(R.id.exit_button);

        closeImage.setOnClickListener(closeListener);
        exitButton.setOnClickListener(exitListener);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public enum DialogViewResult {
        OK, CANCEL, NONE
    }

}
