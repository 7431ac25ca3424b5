/*
 * Finishes the flip that FlipHelper starts. When the first animation ends, it changes what is
 * shown and starts a second 600 ms DkFlipAnimation built with 270.0F and 360.0F, keeping the end
 * state. Mode 1 swaps the icon image and animates imageView. Mode 2 toggles the grid and frame and
 * animates the original view. Any other mode just clears that view's animation.
 */
package org.fenberex.drivelive.util.anim;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.widget.view.sicong.DkFlipAnimation;

class FlipListener implements Animation.AnimationListener 
{
	final FlipHelper owner;
	private int index;
	private View view;
	private int mode;
	
	public FlipListener(FlipHelper helper, int elevation,  View view, int action)
	{
		owner = helper;
		index = elevation;
		this.view = view;
		mode = action;
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		switch(mode)
		{
		case 1:
			// The icon follows the grid: a hidden grid shows ic_cancel, a visible grid shows
			// ic_menu_save.
			if(owner.gridLayout.getVisibility() == View.GONE)
				owner.imageView.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.ic_cancel));
			else
				owner.imageView.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.ic_menu_save));
			
			Animation iconAnimation = new DkFlipAnimation(270.0F, 360.0F, owner.imageView.getWidth() / 2.0F, owner.imageView.getHeight() / 2.0F, 0, false);
			iconAnimation.setDuration(600L);
			iconAnimation.setFillAfter(true);
			iconAnimation.setInterpolator(new AccelerateInterpolator());
			owner.imageView.startAnimation(iconAnimation);
			break;
		case 2:
			// Toggles which of grid and frame is visible; switching back to the frame also resets
			// the icon to ic_menu_save.
			if(owner.gridLayout.getVisibility() == View.GONE)
			{
				owner.gridLayout.setVisibility(View.VISIBLE);
				owner.frameLayout.setVisibility(View.GONE);
			}
			else
			{
				owner.gridLayout.setVisibility(View.GONE);
				owner.frameLayout.setVisibility(View.VISIBLE);
				owner.imageView.setImageDrawable(owner.context.getResources().getDrawable(R.drawable.ic_menu_save));
			}
			
			Animation viewAnimation = new DkFlipAnimation(270.0F, 360.0F, view.getWidth() / 2.0F, view.getHeight() / 2.0F, 0, false);
			viewAnimation.setDuration(600L);
			viewAnimation.setFillAfter(true);
			viewAnimation.setInterpolator(new AccelerateInterpolator());
			view.startAnimation(viewAnimation);
			// Returning here keeps view's new animation; falling through to clearAnimation would
			// cancel it at once.
			return;
		}
		// Reached for mode 1 and unknown modes. For mode 1 it clears only the first view, so the
		// icon's animation keeps running.
		view.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
	}

	@Override
	public void onAnimationStart(Animation animation) 
	{
	}
}
