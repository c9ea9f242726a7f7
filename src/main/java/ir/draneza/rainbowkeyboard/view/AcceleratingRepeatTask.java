package ir.draneza.rainbowkeyboard.view;

/**
 * Calls handleUpByMode and reposts repeatRunnable until it is removed from the handler.
 */
class AcceleratingRepeatTask implements Runnable {
	final CustomKeyboardView keyboard;

	AcceleratingRepeatTask(CustomKeyboardView keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void run () {
		keyboard.handleUpByMode();
		// Delay drops from 40 ms to 30 ms once repeatCount reaches 10, and to 15 ms at 20.
		keyboard.repeatCount ++;
		// Repeat faster the longer the key is held
		if(keyboard.repeatCount < 10){
			keyboard.handler.postDelayed(keyboard.repeatRunnable, 40);
		}else if(keyboard.repeatCount < 20){
			keyboard.handler.postDelayed(keyboard.repeatRunnable, 30);
		}else{
			keyboard.handler.postDelayed(keyboard.repeatRunnable, 15);
		}
	}
}
