/*
 * Shows a titleless dialog with a message, a close image and a pay button, about 70% of the screen
 * wide. A static open() builds it, shows it, and sets the window size only after show(), which is
 * what first runs onCreate and inflates dialog_pey_start. onCreate looks up the three views and
 * attaches two click listener objects that were built with this dialog at field initialization.
 * The outcome is kept in the package-private result field, which getResult reads.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;

public class PeyStartDialog extends Dialog {
	
	private static final String TAG = PeyStartDialog.class.getName();
	public enum DialogViewResult {
		OK, CANCEL, NONE
	}

	/**
	 * Stays null when the dialog is built with the one-argument constructor.
	 */
	PeyStartDialogListener listener = null;
	DialogViewResult result = DialogViewResult.NONE;
	
	Activity activity = null;

	ImageView closeImage;
	TextView messageText;
	Button payButton;
	
	/**
	 * Built at field initialization and handed this dialog, so they exist before onCreate attaches
	 * them.
	 */
	View.OnClickListener payClickListener = new PeyStartOkClickListener(this);

	View.OnClickListener closeClickListener = new PeyStartCancelClickListener(this);
	
	public PeyStartDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		// Must run before a content view is set, which happens in onCreate during show().
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public PeyStartDialog(Activity activity, final PeyStartDialogListener listener) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Opens without a listener, so any outcome is only visible through getResult.
	 */
	public static void open(Activity activity) {
		PeyStartDialog dialog = new PeyStartDialog(activity);
		dialog.show();
		ScreenMetrics metrics = new ScreenMetrics(activity);
		// Example: a screen width of 1080 gives (int)(1080 * 0.7) = 756, with the height wrapping
		// the content.
		dialog.getWindow().setLayout((int) (metrics.getScreenWidth() * 0.7), LayoutParams.WRAP_CONTENT);
	}
	
	public static void open(Activity activity, final PeyStartDialogListener listener) {
		PeyStartDialog dialog = new PeyStartDialog(activity, listener);
		dialog.show();
		ScreenMetrics metrics = new ScreenMetrics(activity);
		dialog.getWindow().setLayout((int) (metrics.getScreenWidth() * 0.7), LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Only reads result; code elsewhere in the package assigns it after onCreate has set NONE.
	 */
	public DialogViewResult getResult() {
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pey_start);
		// Starts at NONE until a click handler stores an outcome.
		result = DialogViewResult.NONE;

		closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
		messageText = (TextView) findViewById(R.id.dialogMessage_textView);
		payButton = (Button) findViewById(R.id.payStart_button);
		
		// Views must be found first, since setContentView above is what makes these ids
		// resolvable.
		closeImage.setOnClickListener(closeClickListener);
		payButton.setOnClickListener(payClickListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
