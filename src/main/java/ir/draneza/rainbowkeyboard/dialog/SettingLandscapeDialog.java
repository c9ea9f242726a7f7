/*
 * Offers landscape options as three tappable layouts plus a close image, and reports the pick
 * through a LandscapeSettingListener. Each tap goes to a listener object built with this dialog:
 * curve taps report OK with select 0, last taps OK with select 2, and the close image CANCEL with
 * select 1, each storing the result and then dismissing. open() shows the dialog and sizes it
 * afterwards, because show() runs onCreate, which inflates the layout and attaches the handlers.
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

public class SettingLandscapeDialog extends Dialog {
	
	private static final String TAG = SettingLandscapeDialog.class.getName();
	public enum DialogViewResult {
		OK, CANCEL, NONE
	}

	/**
	 * Null when built with the one-argument constructor; the close, curve and last handlers then
	 * only store the result and dismiss.
	 */
	LandscapeSettingListener listener = null;
	DialogViewResult result = DialogViewResult.NONE;
	
	Context context = null;

	ImageView closeImage;
	LinearLayout normalLayout;
	LinearLayout curveLayout;
	LinearLayout lastLayout;

	/**
	 * Built at field initialization with this dialog, so they exist before onCreate attaches them.
	 */
	View.OnClickListener normalClickListener = new LandscapeNormalListener(this);
	View.OnClickListener curveClickListener = new LandscapeCurveListener(this);
	View.OnClickListener lastClickListener = new LandscapeLastListener(this);
	View.OnClickListener closeClickListener = new LandscapeCloseListener(this);

	public SettingLandscapeDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public SettingLandscapeDialog(Context context, final LandscapeSettingListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Returns nothing; the caller learns the choice only through the listener.
	 */
	public static void open(Context context, final LandscapeSettingListener listener) {
		SettingLandscapeDialog dialog = new SettingLandscapeDialog(context, listener);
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
		setContentView(R.layout.dialog_setting_landscape);
		// Starts at NONE until a tap handler stores an outcome.
		result = DialogViewResult.NONE;

		closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
		normalLayout = (LinearLayout) findViewById(R.id.landscapeNormal_linearLayout);
		curveLayout = (LinearLayout) findViewById(R.id.landscapeCurve_linearLayout);
		lastLayout = (LinearLayout) findViewById(R.id.landscapeLast_linearLayout);
		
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
