/*
 * Offers side options as three tappable layouts plus a close image, and reports the pick through a
 * SideSettingListener. Each tap goes to a listener object built with this dialog: right reports OK
 * with select 1, left OK with 0, last OK with 2, and close CANCEL with 1. Each handler stores the
 * result, calls any listener, then dismisses. Because close and right share select 1, callers must
 * check the result first. open() sizes the window after show(), which runs onCreate.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.draneza.rainbowkeyboard.R;

public class SettingSideDialog extends Dialog {
	
	private static final String TAG = SettingSideDialog.class.getName();
	public enum DialogViewResult {
		OK, CANCEL, NONE
	}

	/**
	 * Null when built with the one-argument constructor; the handlers then only store the result
	 * and dismiss.
	 */
	SideSettingListener listener = null;
	DialogViewResult result = DialogViewResult.NONE;
	
	Context context = null;

	ImageView closeImage;
	LinearLayout rightLayout;
	LinearLayout leftLayout;
	LinearLayout lastLayout;

	/**
	 * Built at field initialization with this dialog, so they exist before onCreate attaches them.
	 */
	View.OnClickListener rightClickListener = new SideRightListener(this);
	View.OnClickListener leftClickListener = new SideLeftListener(this);
	View.OnClickListener lastClickListener = new SideLastListener(this);
	View.OnClickListener closeClickListener = new SideCloseListener(this);

	public SettingSideDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public SettingSideDialog(Context context, final SideSettingListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Returns nothing; the caller learns the choice only through the listener.
	 */
	public static void open(Context context, final SideSettingListener listener) {
		SettingSideDialog dialog = new SettingSideDialog(context, listener);
		dialog.show();

		// After show(), so the full-width, content-height size applies to the inflated window.
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	public DialogViewResult getResult() {
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setting_side);
		// Starts at NONE until a tap handler stores an outcome.
		result = DialogViewResult.NONE;

		closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
		rightLayout = (LinearLayout) findViewById(R.id.sideRight_linearLayout);
		leftLayout = (LinearLayout) findViewById(R.id.sideLeft_linearLayout);
		lastLayout = (LinearLayout) findViewById(R.id.sideLast_linearLayout);
		
		closeImage.setOnClickListener(closeClickListener);
		rightLayout.setOnClickListener(rightClickListener);
		leftLayout.setOnClickListener(leftClickListener);
		lastLayout.setOnClickListener(lastClickListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
