package ir.draneza.rainbowkeyboard.view;

/**
 * Callbacks from the keyboard view to its host for key, visibility and swipe events.
 */
public interface KeyboardActionListener {

	public void onKeyboardHidden();
	public void onKeyboardShown();
	public void onKeyPress(int primaryCode);
	public void onKeyRangeChanged(int code1, int code2);
	public void onKeyRelease(int primaryCode);
	public void onSwipeLeft();
	public void onSwipeRight();
	public void onSwipeUp();

}
