/*
 * Runnable that shows a short toast on the given activity, so worker threads can post toasts
 * through runOnUiThread.
 */
package org.fenberex.drivelive.ui.activity.base;

/**
 * 在工作线程中处理Toast
 *
 */
class ShortToastTask implements Runnable {
	final BaseActivity activity;
	final String message;
	
	ShortToastTask(BaseActivity act, String msg) {
		activity = act;
		message = msg;
	}
	
	@Override
	public void run() {
		activity.showShortToast(message);
	}
}
