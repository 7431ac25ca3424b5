/*
 * Listener for HintSwitcher's rotations: when one ends it clears any view-level Animation on the
 * rotated view. Start, repeat and cancel events are ignored.
 */
package org.fenberex.drivelive.util.anim;

import android.animation.Animator;
import android.view.View;

class ClearAnimatorListener implements Animator.AnimatorListener
{
	final HintSwitcher owner;
	final View view;
	
	ClearAnimatorListener(HintSwitcher switcher, View view)
	{
		owner = switcher;
		this.view = view;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		view.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
