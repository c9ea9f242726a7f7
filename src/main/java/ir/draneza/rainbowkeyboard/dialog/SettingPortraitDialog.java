/*
 * Offers portrait options as three tappable layouts plus a close image, and reports the pick
 * through a PortraitSettingListener. Each tap goes to a listener object built with this dialog:
 * normal reports OK with select 1, curve OK with 0, last OK with 2, and close CANCEL with 1. Each
 * handler stores the result, calls any listener, then dismisses. Because close and normal share
 * select 1, callers must check the result first. open() sizes the window after show(), which runs
 * onCreate.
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

public class SettingPortraitDialog extends Dialog {
	
	private static final String TAG = SettingPortraitDialog.class.getName();
	public enum DialogViewResult {
		OK, CANCEL, NONE
	}

	/**
	 * Null when built with the one-argument constructor; the handlers then only store the result
	 * and dismiss.
	 */
	PortraitSettingListener listener = null;
	DialogViewResult result = DialogViewResult.NONE;
	
	Context context = null;

	ImageView closeImage;
	LinearLayout normalLayout;
	LinearLayout curveLayout;
	LinearLayout lastLayout;

	/**
	 * Built at field initialization with this dialog, so they exist before onCreate attaches them.
	 */
	View.OnClickListener normalClickListener = new PortraitNormalListener(this);
	View.OnClickListener curveClickListener = new PortraitCurveListener(this);
	View.OnClickListener lastClickListener = new PortraitLastListener(this);
	View.OnClickListener closeClickListener = new PortraitCloseListener(this);

	public SettingPortraitDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public SettingPortraitDialog(Context context, final PortraitSettingListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Returns nothing; the caller learns the choice only through the listener.
	 */
	public static void open(Context context, final PortraitSettingListener listener) {
		SettingPortraitDialog dialog = new SettingPortraitDialog(context, listener);
		dialog.show();

		// After show(), so the full-width, content-height size applies to the inflated window.
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * NONE until a tap handler stores OK or CANCEL.
	 */
	public DialogViewResult getResult() {
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setting_portrait);
		// Starts at NONE until a tap handler stores an outcome.
		result = DialogViewResult.NONE;

		closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
		normalLayout = (LinearLayout) findViewById(R.id.portrateNormal_linearLayout);
		curveLayout = (LinearLayout) findViewById(R.id.portrateCurve_linearLayout);
		lastLayout = (LinearLayout) findViewById(R.id.portrateLast_linearLayout);
		
		closeImage.setOnClickListener(closeClickListener);
		normalLayout.setOnClickListener(normalClickListener);
		curveLayout.setOnClickListener(curveClickListener);
		lastLayout.setOnClickListener(lastClickListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
