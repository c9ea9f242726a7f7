/*
 * Asks the keyboard view to redraw when the handler runs it.
 */
package ir.draneza.rainbowkeyboard.view;

class InvalidateTask implements Runnable {
	final CustomKeyboardView keyboard;

	InvalidateTask(CustomKeyboardView keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void run () {
		keyboard.invalidate();
	}
}
