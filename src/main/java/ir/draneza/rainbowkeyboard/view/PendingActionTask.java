package ir.draneza.rainbowkeyboard.view;

class PendingActionTask implements Runnable {
	final CustomKeyboardView keyboard;

	PendingActionTask(CustomKeyboardView keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void run () {

		// The pending long-press run is cancelled first so it cannot also fire for this press.
		keyboard.handler.removeCallbacks(keyboard.longPressRunnable);
		// -1 means no column is pressed, so nothing is handled.
		if (keyboard.pressedCol != -1) {
			keyboard.handleDownByMode();
		}
	}
}
