/*
 * Turns a view about its vertical axis to 90 degrees, or -90 when isLeft is false, and back to 0
 * within the duration. The view is edge-on at the midpoint, and the listener receives the
 * animator's events.
 */
package org.fenberex.drivelive.util.roadrank;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewFlipAnimator {
	public static void flip(View view, long duration, boolean isLeft, Animator.AnimatorListener animatorListener) {
		float middle = isLeft ? 90 : -90;
		ObjectAnimator flipIn = ObjectAnimator.ofFloat(view, "rotationY", 0,  middle, 0);
		flipIn.addListener(animatorListener);
		flipIn.setDuration(duration);
		flipIn.start();
	}

}
