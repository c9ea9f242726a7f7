/*
 * Lets the user set two heights on seek bars that run from 0 to 100, then accept, reset or close.
 * open() stores both starting heights, shows the dialog and sizes it after show(), which is what
 * runs onCreate. onCreate inflates the layout and attaches the click handlers; onStart, which runs
 * on every show, loads the stored heights into the bars and only then attaches the two seek
 * listeners. So heights have to be set before show() to appear on the bars.
 */
package ir.draneza.rainbowkeyboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import ir.draneza.rainbowkeyboard.R;
import ir.draneza.rainbowkeyboard.layout.KeyboardLayout;

public class SettingHeightDialog extends Dialog {
	
	private static final String TAG = SettingHeightDialog.class.getName();
	public enum DialogViewResult {
		OK, CANCEL, NONE
	}

	/**
	 * Created in onCreate from the dialog's context.
	 */
	KeyboardLayout keyboardLayout;
	
	SettingHeightDialogListener listener = null;
	DialogViewResult result = DialogViewResult.NONE;
	
	Context context = null;

	ImageView closeImage;
	SeekBar firstSeekBar;
	SeekBar secondSeekBar;
	Button acceptButton;
	Button defaultButton;

	/**
	 * Starting value for the first bar, copied into it in onStart.
	 */
	int firstHeight = 0;
	int secondHeight = 0;
	
	/**
	 * Listener objects are built at field initialization with this dialog and attached later in
	 * onCreate and onStart.
	 */
	OnSeekBarChangeListener firstSeekListener = new SettingHeightSeekListener(this);
	OnSeekBarChangeListener secondSeekListener = new SettingHeightSecondSeekListener(this);
	View.OnClickListener acceptClickListener = new SettingHeightOkClickListener(this);
	View.OnClickListener defaultClickListener = new SettingHeightResetClickListener(this);
	View.OnClickListener closeClickListener = new SettingHeightCancelClickListener(this);

	public SettingHeightDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public SettingHeightDialog(Context context, final SettingHeightDialogListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Returns nothing; the caller hears the outcome only through the listener.
	 */
	public static void open(Context context, int firstHeight, int secondHeight, 
			final SettingHeightDialogListener listener) {
		SettingHeightDialog dialog = new SettingHeightDialog(context, listener);
		dialog.setFirstHeight(firstHeight);
		dialog.setSecondHeight(secondHeight);
		dialog.show();
		// Done after show(), so the size applies to the window that onCreate has already filled:
		// full width, height wrapping the content.
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	public DialogViewResult getResult() {
		return result;
	}
	
	/**
	 * Only stores the value; the bar picks it up in the next onStart, so calling this while the
	 * dialog is showing does not move the bar.
	 */
	public void setFirstHeight(int height) {
		this.firstHeight = height;
	}
	
	public int getFirstHeight() {
		return firstHeight;
	}
	
	public void setSecondHeight(int height) {
		this.secondHeight = height;
	}
	
	public int getSecondHeight() {
		return secondHeight;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setting_height);
		// Starts at NONE until a click handler stores an outcome.
		result = DialogViewResult.NONE;

		closeImage = (ImageView) findViewById(R.id.closeDialog_imageView);
		firstSeekBar = (SeekBar) findViewById(R.id.height_seekBar);
		secondSeekBar = (SeekBar) findViewById(R.id.height_seekBar2);
		acceptButton = (Button) findViewById(R.id.accept_button);
		defaultButton = (Button) findViewById(R.id.default_button);
		
		closeImage.setOnClickListener(closeClickListener);
		// Built here rather than in the constructor, after the content view is in place.
		keyboardLayout = new KeyboardLayout(context);
		acceptButton.setOnClickListener(acceptClickListener);
		defaultButton.setOnClickListener(defaultClickListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		firstSeekBar.incrementProgressBy(1);
		// Range is 0 to 100; setProgress clamps, so a stored 130 shows as 100 and a negative value
		// as 0.
		firstSeekBar.setMax(100);
		firstSeekBar.setProgress(firstHeight);
		
		secondSeekBar.incrementProgressBy(1);
		secondSeekBar.setMax(100);
		secondSeekBar.setProgress(secondHeight);
		
		// Attached after setProgress so loading the start values does not reach these listeners on
		// the first show.
		firstSeekBar.setOnSeekBarChangeListener(firstSeekListener);
		secondSeekBar.setOnSeekBarChangeListener(secondSeekListener);
	}
}
