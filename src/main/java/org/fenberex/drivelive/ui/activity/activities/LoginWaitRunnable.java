/*
 * Counts one login attempt, blocks its thread for up to 15 seconds, then posts the count as arg1
 * to the activity's handler, which decides whether to retry or give up.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.os.Message;

/**
 * 登录等待工作者
 */
class LoginWaitRunnable implements Runnable {
	
	final DkLoginActivity activity;
	
	LoginWaitRunnable(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			// Incremented before the wait, so the first run posts 1.
			this.activity.newWorkCount++;
			synchronized (this) {
				// Waiting on this object while holding its lock pauses the thread for up to 15000
				// ms. An interrupt goes to the catch, and then no message is sent.
				this.wait(15000);
			}
			Message message = new Message();
			message.arg1 = this.activity.newWorkCount;
			this.activity.handler.sendMessage(message);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
