/*
 * Turns a single-pointer fling into a keyboard action when the swipe setting is on. A mostly
 * vertical fling calls swipeEnter when it goes up and noopSwipe when it goes down. A fling that is
 * horizontal or wide sideways calls swipeBackward when it goes left and swipeForward when it goes
 * right. Thresholds are in dp converted by metrics.toPixels, and fling velocities are ignored.
 * Every callback returns false, so no event is consumed here.
 */
package ir.draneza.rainbowkeyboard.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ir.draneza.rainbowkeyboard.Config;

class SwipeGestureListener implements GestureDetector.OnGestureListener {
	final CustomKeyboardView keyboard;

	SwipeGestureListener(CustomKeyboardView view) {
		this.keyboard = view;
	}

	@Override
	public boolean onDown(MotionEvent evt) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent motion, MotionEvent motion2, float v, float v2) {
		if (Config.settings.isSwipeAction()) {
			// Only a one-pointer fling acts.
			if (this.keyboard.pointerCount == 1) {
				try {

					// Example: 100 dp up with 20 dp sideways sends Enter; 100 dp up with 140 dp to the
					// left goes backward.
					if ((Math.abs(motion.getY() - motion2.getY())) > this.keyboard.metrics.toPixels(80.0F)) { // Vertical
						if ((Math.abs(motion.getX() - motion2.getX())) < this.keyboard.  metrics.toPixels(50.0F)) {
							if ((motion.getY() - motion2.getY()) > this.keyboard.metrics.toPixels(70.0F)) {
								keyboard.swipeEnter();
							} else if ((motion2.getY() - motion.getY()) > this.keyboard.metrics.toPixels(70.0F)) {
								keyboard.noopSwipe();
							}
						} else {
							if (Math.abs(motion.getX() - motion2.getX()) > this.keyboard.metrics.toPixels(50.0F)) {

								if ((motion.getX() - motion2.getX()) >  this.keyboard.metrics.toPixels(130.0F)) {
									keyboard.swipeBackward();
								} else if ((motion2.getX() - motion.getX()) > this.keyboard.metrics.toPixels(130.0F)) {
									keyboard.swipeForward();
								}
							}
						}
					} else { // Horizontal
						if ((motion.getX() - motion2.getX()) > this.keyboard.metrics.toPixels(130.0F)) {
							keyboard.swipeBackward();
						} else if ((motion2.getX() - motion.getX()) > this.keyboard.metrics.toPixels(130.0F)) {
							keyboard.swipeForward();
						}
					}
				} catch(Exception err) {
				}
			}  else {
				// A multi-pointer fling is ignored, and the count is set back to 1 so the next
				// fling qualifies unless the count is raised again.
				this.keyboard.pointerCount = 1;
			}
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent evt) {
	}

	@Override
	public boolean onScroll(MotionEvent motion, MotionEvent motion2, float v, float v2) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent evt) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent evt) {
		return false;
	}

}
