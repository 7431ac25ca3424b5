/*
 * Starts a 600 ms DkFlipAnimation on a view with an accelerating interpolator and fill-after, then
 * lets FlipListener act when it ends. The helper only holds the context and the grid, frame and
 * icon views that the listener swaps.
 */
package org.fenberex.drivelive.util.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.fenberex.drivelive.ui.widget.view.sicong.DkFlipAnimation;
import org.fenberex.drivelive.ui.widget.view.sicong.DkGriddingLayout;

public class FlipHelper 
{
	Context context;
	FrameLayout frameLayout;
	DkGriddingLayout gridLayout;
	ImageView imageView;
	
	public FlipHelper(Context context, DkGriddingLayout gridLayout, FrameLayout frameLayout, ImageView imageView)
	{
		this.gridLayout = gridLayout;
		this.frameLayout = frameLayout;
		this.imageView = imageView;
		this.context = context;
	}

	/**
	 * action selects FlipListener's follow-up: 1 changes the icon, 2 toggles grid and frame, and
	 * any other value only clears the view's animation.
	 */
	public void flip(View view, int elevation, int action)
	{
		// getWidth and getHeight are 0 before layout, which would give a center of 0,0.
		DkFlipAnimation animation = new DkFlipAnimation(0.0F, elevation, view.getWidth() / 2.0F, view.getHeight() / 2.0F, 30.0F, true);
		animation.setAnimationListener(new FlipListener(this, elevation, view, action));
		animation.setDuration(600L);
		animation.setFillAfter(true);
		animation.setInterpolator(new AccelerateInterpolator());
		view.startAnimation(animation);
	}
}
