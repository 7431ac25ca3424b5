/*
 * Repeating runnable for the first hint group: each run queues message 11 in 5 s and posts itself
 * again 11 s later, until changeState(3) removes it.
 */
package org.fenberex.drivelive.util.anim;

class FirstHintTask implements Runnable
{
	final HintSwitcher owner;
	
	FirstHintTask(HintSwitcher switcher)
	{
		owner = switcher;
	}

	@Override
	public void run()
	{
		owner.handler.sendEmptyMessageDelayed(11, 5000L);
		owner.handler.postDelayed(this, 11000L);
	}
}
