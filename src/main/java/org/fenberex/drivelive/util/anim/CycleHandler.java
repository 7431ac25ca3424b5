/*
 * Main-thread handler that runs two independent hint cycles for HintSwitcher. Each message makes
 * one view visible, hides the rest of its group and rotates the shown view. Messages 11 and 13
 * step the first group and 14 and 16 the second. Messages 12 and 15 reset a group to its first
 * icon and post its task again.
 */
package org.fenberex.drivelive.util.anim;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.fenberex.drivelive.R;

class CycleHandler extends Handler {
	final HintSwitcher owner;
	
	CycleHandler(HintSwitcher switcher)
	{
		owner = switcher;
	}

	/**
	 * Timing with firstTask run at t=0: 11 at 5 s shows iconB, 13 at 10 s shows hintText, and the
	 * task rerun at 11 s brings 11 again at 16 s.
	 */
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// Sent by changeState(3) right after the pending task is removed. Showing iconA and
		// reposting firstTask restarts the cycle from its first step.
		case 12:
			owner.hintText.setVisibility(View.GONE);
			owner.iconB.setVisibility(View.GONE);
			owner.iconA.setVisibility(View.VISIBLE);
			owner.rotateView(owner.iconA);
			owner.handler.post(owner.firstTask);
			return;
		// Queues 13 for 5 s later, so every 11 is followed by the hint text.
		case 11:
			owner.title.setText(R.string.title_tone);
			owner.iconA.setVisibility(View.GONE);
			owner.hintText.setVisibility(View.GONE);
			owner.iconB.setVisibility(View.VISIBLE);
			owner.rotateView(owner.iconB);
			owner.handler.sendEmptyMessageDelayed(13, 5000L);
			return;
		case 13:
			owner.iconB.setVisibility(View.GONE);
			owner.iconA.setVisibility(View.GONE);
			owner.hintText.setVisibility(View.VISIBLE);
			owner.rotateView(owner.hintText);
			return;
		// Counterpart of 12 for the second group; it shows iconD and restarts secondTask.
		case 15:
			owner.subtitle.setVisibility(View.GONE);
			owner.iconC.setVisibility(View.GONE);
			owner.iconD.setVisibility(View.VISIBLE);
			owner.rotateView(owner.iconD);
			owner.handler.post(owner.secondTask);
			return;
		// Queues 16 five seconds later, as 11 does with 13.
		case 14:
			owner.message.setText(R.string.name_message);
			owner.iconD.setVisibility(View.GONE);
			owner.subtitle.setVisibility(View.GONE);
			owner.iconC.setVisibility(View.VISIBLE);
			owner.rotateView(owner.iconC);
			owner.handler.sendEmptyMessageDelayed(16, 5000L);
			return;
		case 16:
			owner.iconD.setVisibility(View.GONE);
			owner.iconC.setVisibility(View.GONE);
			owner.subtitle.setVisibility(View.VISIBLE);
			owner.rotateView(owner.subtitle);
			return;
		}
	}
}
