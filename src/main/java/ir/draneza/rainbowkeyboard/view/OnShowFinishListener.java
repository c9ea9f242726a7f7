/*
 * Callback that GifView fires once when a play-once animation ends.
 */
package ir.draneza.rainbowkeyboard.view;

public interface OnShowFinishListener {
	public void onShowFinish();
}
