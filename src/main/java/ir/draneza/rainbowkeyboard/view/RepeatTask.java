package ir.draneza.rainbowkeyboard.view;

/**
 * Runs handleUpByMode once, then hands over to steadyRepeatRunnable after 15 ms.
 */
class RepeatTask implements Runnable {
	final CustomKeyboardView keyboard;

	RepeatTask(CustomKeyboardView keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void run() { 
		keyboard.handleUpByMode();
		keyboard.handler.postDelayed(keyboard.steadyRepeatRunnable, 15L);
	}
}
