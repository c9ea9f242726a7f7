/*
 * Shows a full-width, title-less text dialog with a caption and a message. Instead of the message
 * it can show an editable field that uses the message as its hint, and it can add a link line and
 * a cancel button. The static show overloads store values through setters, call show() and return
 * the dialog so callers can read getResult later. onCreate inflates the layout and attaches accept
 * and cancel listeners built with this dialog, and onStart decides from the stored fields which
 * rows are visible.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;

public class CustomDialog extends Dialog {
    /**
     * linkText is the text the link row displays; link only decides, in onStart, whether that row
     * appears.
     */
    private String linkText = "";
    String link = null;
    boolean editMode = false;
    boolean showCancel = false;
    String hint = "";
    String caption = "";
    CustomDialogListener listener = null;
    DialogViewResult result = DialogViewResult.NONE;
    Context context = null;
    TextView captionView;
    TextView messageView;
    Button acceptButton;
    Button cancelButton;
    View.OnClickListener acceptListener = new CustomOkClickListener(this);
    View.OnClickListener cancelListener = new CustomCancelClickListener(this);
    TextView linkView;
    EditText messageEdit;
    private View.OnClickListener linkListener = new CustomLinkClickListener(this);

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CustomDialog(Context context, CustomDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Every overload passes its message to setHint, so hint carries both the message text and the
     * edit field's hint. No overload calls setShowCancel, so the cancel button is hidden unless
     * setShowCancel(true) is called before the dialog starts. The window is set to full width and
     * content height after show().
     */
    public static CustomDialog show(Context context, String caption, String message) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setCaption(caption);
        dialog.setHint(message);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public static CustomDialog show(Context context, String caption, String message, CustomDialogListener listener) {
        CustomDialog dialog = new CustomDialog(context, listener);
        dialog.setCaption(caption);
        dialog.setHint(message);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * With a null or empty linkUrl the link row stays hidden, even when linkText is given.
     */
    public static CustomDialog show(Context context, String caption, String message, String linkUrl, String linkText) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setCaption(caption);
        dialog.setHint(message);
        dialog.setLink(linkUrl);
        dialog.setLinkText(linkText);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * editMode true makes onStart replace the message text view with the edit field.
     */
    public static CustomDialog show(Context context, String caption, String message, boolean editMode, CustomDialogListener listener) {
        CustomDialog dialog = new CustomDialog(context, listener);
        dialog.setCaption(caption);
        dialog.setHint(message);
        dialog.setEditMode(editMode);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public DialogViewResult getResult() {
        return result;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public boolean getShowCancel() {
        return showCancel;
    }

    public String getHint() {
        return hint;
    }

    public String getCaption() {
        return caption;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dialog_custom);
        result = DialogViewResult.NONE;
        captionView = (TextView) findViewById(R.id.dialogCaption_textView);
        messageView = (TextView) findViewById(R.id.dialogMessage_textView);
        acceptButton = (Button) findViewById(R.id.dialogAccept_button);
        cancelButton = (Button) findViewById(R.id.dialogCancel_button);
        linkView = (TextView) findViewById(R.id.dialogLink_textView);
        messageEdit = (EditText) findViewById(R.id.dialogMessage_editText);

        acceptButton.setOnClickListener(acceptListener);
        cancelButton.setOnClickListener(cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The edit field and link row are hidden first so each start rebuilds their visibility
        // from the fields. The link row is then shown only for a non-null, non-empty link, so link
        // "x" with linkText "" still shows an empty row.
        messageEdit.setVisibility(View.GONE);
        linkView.setVisibility(View.GONE);
        // When showCancel is true the button keeps whatever visibility the layout gives it; this
        // block never makes it visible.
        if (showCancel == false) {
            cancelButton.setVisibility(View.GONE);
        }
        if (link != null && link.length() > 0) {
            linkView.setText(linkText);
            linkView.setVisibility(View.VISIBLE);
            linkView.setOnClickListener(linkListener);
        }
        // In edit mode the read-only message view is removed, so the hint text appears only inside
        // the edit field.
        if (editMode) {
            messageEdit.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }
        captionView.setText(caption);
        messageView.setText(hint);
        messageEdit.setHint(hint);
    }

    public enum DialogViewResult {
        OK, CANCEL, NONE
    }
}
