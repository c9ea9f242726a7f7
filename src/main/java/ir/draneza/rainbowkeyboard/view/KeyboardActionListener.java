package ir.draneza.rainbowkeyboard.view;

/**
 * Callbacks from the keyboard view to its host for page, language, settings and layout switches.
 */
public interface KeyboardActionListener {

	public void showAlphabet();
	public void showSymbols();
	public void showSymbolPage(int page);
	public void changeLayout(int keyStyle, int subType);
	public void showEmojiCategory(int category);
	public void showEmoji();
	public void switchLanguage();
	public void openSettings();

}
