/*
 * Lets the user pick a vibration length on a seek bar that runs from 0 to 100, shows the value as
 * text, and accept or close. open() stores the start value before show(), because onStart copies
 * it into the bar and label on every show. The seek listener, attached last, then keeps
 * vibrationValue and the label in step with the bar and vibrates for the chosen length when a drag
 * ends. Accept and close taps go to listener objects built with this dialog.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import ir.draneza.rainbowkeyboard.R;

public class SettingVibrationLongDialog extends Dialog {
	
	private static final String TAG = SettingVibrationLongDialog.class.getName();
	public enum DialogViewResult {
		OK, CANCEL, NONE
	}

	/**
	 * Shared with VibrationSeekBarListener, which overwrites it on every bar change.
	 */
	int vibrationValue = 0;
	
	VibrationLongDialogListener listener = null;
	DialogViewResult result = DialogViewResult.NONE;
	
	Context context = null;

	ImageView closeImage;
	SeekBar seekBar;
	Button acceptButton;
	TextView valueText;

	/**
	 * Built at field initialization with this dialog and attached in onCreate and onStart.
	 */
	OnSeekBarChangeListener seekListener = new VibrationSeekBarListener(this);
	View.OnClickListener acceptClickListener = new VibrationLongOkClickListener(this);
	View.OnClickListener closeClickListener = new VibrationLongCancelClickListener(this);
	
	/**
	 * Looked up in the listener constructor; the seek listener calls vibrate on it when a drag
	 * ends.
	 */
	Vibrator vibrator;

	public SettingVibrationLongDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public SettingVibrationLongDialog(Context context, final VibrationLongDialogListener listener) {
		super(context);
		this.context = context;
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Returns nothing; the caller hears the outcome only through the listener.
	 */
	public static void open(Context context, int initialValue, final VibrationLongDialogListener listener) {
		SettingVibrationLongDialog dialog = new SettingVibrationLongDialog(context, listener);
		dialog.setVibrationValue(initialValue);
		dialog.show();
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	public DialogViewResult getResult() {
		return result;
	}
	
	/**
	 * Only stores the value; the bar and label take it in the next onStart, so call before show().
	 */
	public void setVibrationValue(int value) {
		this.vibrationValue = value;
	}
	
	/**
	 * Holds the last bar position once the seek listener has run, otherwise the value passed to
	 * setVibrationValue.
	 */
	public int getVibrationValue() {
		return vibrationValue;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setting_vibration_long);
		// Starts at NONE until a click handler stores an outcome.
		result = DialogViewResult.NONE;

		closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
		seekBar = (SeekBar) findViewById(R.id.vibration_seekBar);
		acceptButton = (Button) findViewById(R.id.accept_button);
		valueText = (TextView) findViewById(R.id.vibration_textView);
		
		closeImage.setOnClickListener(closeClickListener);
		acceptButton.setOnClickListener(acceptClickListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		seekBar.incrementProgressBy(1);
		seekBar.setMax(100);
		// Example: a start value of 40 puts the bar at 40 and the label at 40 mSec.
		seekBar.setProgress(vibrationValue);
		valueText.setText(String.format("%s mSec", vibrationValue));
		
		// Attached after setProgress, so on the first show loading the start value does not fire
		// onProgressChanged.
		seekBar.setOnSeekBarChangeListener(seekListener);
	}
}
