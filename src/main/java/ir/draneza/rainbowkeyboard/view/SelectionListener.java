package ir.draneza.rainbowkeyboard.view;

/**
 * Callbacks from the keyboard view: a key code to commit, and a key code to play the click sound for.
 */
public interface SelectionListener {

	public void playKeySound(int code);
	public void onKey(int code);

}
