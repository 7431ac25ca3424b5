/*
 * Picks the wheel drawable for a skin: Common and Holo get their own classes with x and y, and any
 * other skin falls back to PlainWheelDrawable, which is built without x and y.
 */
package org.fenberex.drivelive.util.anim;

import android.graphics.drawable.Drawable;

import org.fenberex.drivelive.ui.widget.drawable.CommonWheelDrawable;
import org.fenberex.drivelive.ui.widget.drawable.HoloWheelDrawable;
import org.fenberex.drivelive.ui.widget.drawable.PlainWheelDrawable;
import org.fenberex.drivelive.ui.widget.view.sicong.DkWheelView;
import org.fenberex.drivelive.ui.widget.view.sicong.WheelStyle;

public class SkinDrawableFactory
{
	public static Drawable create(DkWheelView.Skin skin, int rotation, int radius, WheelStyle htc, int x, int y)
	{
		// A null skin throws NullPointerException here, because equals is called on it.
		if (skin.equals(DkWheelView.Skin.Common))
			return new CommonWheelDrawable(rotation, radius, htc, x, y);
		if (skin.equals(DkWheelView.Skin.Holo))
			return new HoloWheelDrawable(rotation, radius, htc, x, y);
		return new PlainWheelDrawable(rotation, radius, htc);
	}
}
