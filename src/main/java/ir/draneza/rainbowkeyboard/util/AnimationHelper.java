/*
 * Static helpers for view animation: activity transitions swapped in with
 * overridePendingTransition, and ObjectAnimator tweens of a view's alpha or background colour.
 * Each tween starts at once and runs for the given number of milliseconds.
 */
package ir.draneza.rainbowkeyboard.util;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import ir.draneza.rainbowkeyboard.R;

public class AnimationHelper {
	static final String TAG = AnimationHelper.class.getName();

	public static void slideLeftIn(Activity a) {
		// The platform requires this call right after startActivity or finish for it to replace
		// that transition.
		a.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

	public static void slideRightIn(Activity a) {
		a.overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
	}
	public static void fadeAnimate(View v, int duration, float fadeFrom,
			float fadeTo, Animator.AnimatorListener listener) {

		ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(v, "alpha", fadeFrom,
				fadeTo);
		if (listener != null)
			fadeAnim.addListener(listener);

		fadeAnim.setDuration(duration);
		fadeAnim.start();
	}

	public static void animateBackgroundColor(View v, int fromColor,
			int toColor, int duration) {
		// ArgbEvaluator blends each colour channel, so the tween passes through in-between colours
		// instead of interpolating the raw int.
		ArgbEvaluator eval = new ArgbEvaluator();
		ObjectAnimator anim = ObjectAnimator.ofObject(v, "backgroundColor",
				eval, fromColor, toColor);
		anim.setDuration(duration);
		anim.start();
	}
}
