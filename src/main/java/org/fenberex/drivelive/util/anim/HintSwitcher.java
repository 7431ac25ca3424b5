/*
 * Runs two repeating hint sequences over a set of text and image views. changeState 1 and 2 start
 * the first and second sequence. States 3 and 4 cancel the pending task rerun and send 12 or 15,
 * which resets that group and posts its task again. CycleHandler and both tasks reach the views
 * and the handler through package-private fields. The constructor creates the handler before the
 * tasks, so it exists before any task runs.
 */
package org.fenberex.drivelive.util.anim;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class HintSwitcher {
	Handler handler;
	Runnable secondTask;
	Runnable firstTask;
	
	TextView hintText, title, subtitle, message;
	ImageView iconA, iconB, iconC, iconD;
	
	public HintSwitcher(TextView hintText, TextView title, TextView subtitle, TextView message, ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD) {
		handler = new CycleHandler(this);
		secondTask = new SecondHintTask(this);
		firstTask = new FirstHintTask(this);
		
		this.hintText = hintText;
		this.title = title;
		this.subtitle = subtitle;
		
		this.iconA = iconA;
		this.iconB = iconB;
		this.iconC = iconC;
		this.iconD = iconD;
		this.message = message;
	}
	
	
	/**
	 * rotationX from 0 to 360 over 1 s ends where it started; the listener then clears any view
	 * Animation.
	 */
	void rotateView(View view) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view,
				"rotationX", new float[] { 0.0F, 360.0F });
		animator.setDuration(1000L);
		animator
				.addListener(new ClearAnimatorListener(this, view));
		animator.start();
	}

	/**
	 * Unknown states are ignored. Calling 1 again without a 3 in between posts firstTask a second
	 * time.
	 */
	public void changeState(int state) {
		switch (state) {
		case 1:
			handler.post(firstTask);
			return;
		case 2:
			handler.post(secondTask);
			return;
		case 3:
			handler.removeCallbacks(firstTask);
			handler.sendEmptyMessage(12);
			return;
		case 4:
			handler.removeCallbacks(secondTask);
			handler.sendEmptyMessage(15);
			return;
		}
	}
	
	
}
