/*
 * Reopens the isClick gate that SiCongHandler closes for a record click.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

class EnableClickTask implements Runnable {

	final SiCongHandler handler;

	EnableClickTask(SiCongHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.activity.isClick = true;
	}
}
