/*
 * Shows a title-less alert dialog with a title, a message, and a background and icon chosen by
 * alarm type, with an optional accept row and remember row. Callers use the static show overloads,
 * which fill the fields through setters, show the dialog and then size its window. onCreate
 * inflates the layout and attaches close and accept listeners built with this dialog. onStart then
 * copies the stored fields into the views.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;

public class AlarmDialog extends Dialog {

    /**
     * Only controls whether onStart shows rememberLayout; the checked state of rememberCheckBox is
     * never read in this class.
     */
    boolean remember = false;
    AlarmDialogListener listener = null;
    DialogViewResult result = DialogViewResult.NONE;
    Context context = null;
    boolean showAccept = false;
    String message = "";
    String title = "";
    DialogAlarmTypeEnum alarmType;
    LinearLayout acceptLayout;
    /**
     * Both click listeners are built during field initialisation with this dialog, before either
     * constructor body runs, and are attached to views in onCreate.
     */
    View.OnClickListener acceptListener = new AlarmDialogOkListener(this);
    View.OnClickListener closeListener = new AlarmCancelClickListener(this);
    TextView titleView;
    TextView messageView;
    ImageView closeImage;
    Button acceptButton;
    RelativeLayout alarmLayout;
    ImageView alarmImage;
    AppCompatCheckBox rememberCheckBox;
    LinearLayout rememberLayout;

    private static final String TAG = AlarmDialog.class.getName();

    /**
     * Requesting FEATURE_NO_TITLE here is early enough because Android needs it before
     * setContentView, which only happens in onCreate.
     */
    public AlarmDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public AlarmDialog(Context context, AlarmDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Sets the fields, shows the dialog, then sizes its window to 70% of the screen width with
     * content height; on a 1080-pixel-wide screen the cast gives 756. Any exception while building
     * or showing is caught and ignored, so the method returns normally either way.
     */
    public static void show(Context context, DialogAlarmTypeEnum alarmType, String title, String message) {
        try {
            AlarmDialog dialog = new AlarmDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setAlarmType(alarmType);
            dialog.show();
            ScreenMetrics metrics = new ScreenMetrics(context);
            dialog.getWindow().setLayout((int) (metrics.getScreenWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
        }

    }

    /**
     * Follows the same steps as the shorter overload, but also passes the listener to the
     * constructor and the accept and remember flags to their setters.
     */
    public static void show(Context context, DialogAlarmTypeEnum alarmType, String title, String message, boolean showAccept, boolean remember, AlarmDialogListener listener) {
        try {
            AlarmDialog dialog = new AlarmDialog(context, listener);
            dialog.setTitle(title);
            dialog.setShowAccept(showAccept);
            dialog.setMessage(message);
            dialog.setAlarmType(alarmType);
            dialog.setRemember(remember);
            dialog.show();
            ScreenMetrics metrics = new ScreenMetrics(context);
            dialog.getWindow().setLayout((int) (metrics.getScreenWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
        }

    }

    /**
     * onCreate sets result back to NONE each time the dialog is created, and no method in this
     * class assigns another value.
     */
    public DialogViewResult getResult() {
        return result;
    }

    public void setAlarmType(DialogAlarmTypeEnum alarmType) {
        this.alarmType = alarmType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument selects this method, which only
     * stores the text that onStart later places in titleView.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowAccept(boolean showAccept) {
        this.showAccept = showAccept;
    }

    public boolean getRemember() {
        return remember;
    }

    public boolean getShowAccept() {
        return showAccept;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public DialogAlarmTypeEnum getAlarmType() {
        return alarmType;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dialog_alarm);
        result = DialogViewResult.NONE;

        // onStart depends on these lookups, and Dialog runs onCreate before the first onStart, so
        // the fields are set by the time it reads them.
        titleView = (TextView) findViewById(R.id.titleAlarmDialog_textView);
        messageView = (TextView) findViewById(R.id.messageAlarmDialog_textView);
        acceptButton = (Button) findViewById(R.id.accept_button);
        acceptLayout = (LinearLayout) findViewById(R.id.accept_linearLayout);
        closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
        rememberCheckBox = (AppCompatCheckBox) findViewById(R.id.remember_checkBox);
        rememberLayout = (LinearLayout) findViewById(R.id.remember_linearLayout);
        alarmLayout = (RelativeLayout) findViewById(R.id.alarm_relativeLayout);
        alarmImage = (ImageView) findViewById(R.id.alarm_imageView);

        closeImage.setOnClickListener(closeListener);
        acceptButton.setOnClickListener(acceptListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every stored field is applied again on each start, so a setter called after show() only
        // takes visible effect the next time the dialog is shown.
        titleView.setText(title);
        messageView.setText(message);
        if (showAccept == false) {
            acceptLayout.setVisibility(View.GONE);
        } else {
            acceptLayout.setVisibility(View.VISIBLE);
        }
        // Only Success gets the green background and accept icon; Error, Warning and a null
        // alarmType all get the red background and alarm icon.
        if (alarmType == DialogAlarmTypeEnum.Success) {
            alarmLayout.setBackgroundResource(R.drawable.bg_corner_green);
            alarmImage.setImageResource(R.drawable.ic_accept_white);
        } else {
            alarmLayout.setBackgroundResource(R.drawable.bg_corner_red);
            alarmImage.setImageResource(R.drawable.ic_alarm);
        }

        if (getRemember()) {
            rememberLayout.setVisibility(View.VISIBLE);
        } else {
            rememberLayout.setVisibility(View.GONE);
        }
    }

    public enum DialogAlarmTypeEnum {
        Error, Warning, Success
    }

    public enum DialogViewResult {
        OK, CANCEL, NONE
    }
}
