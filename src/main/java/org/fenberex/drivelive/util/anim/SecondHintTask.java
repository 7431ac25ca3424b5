/*
 * Repeating runnable for the second hint group: each run queues message 14 in 5 s and posts itself
 * again 11 s later, until changeState(4) removes it.
 */
package org.fenberex.drivelive.util.anim;

class SecondHintTask implements Runnable
{
	final HintSwitcher owner;
	
	SecondHintTask(HintSwitcher switcher)
	{
		owner = switcher;
	}

	@Override
	public void run() 
	{
		owner.handler.sendEmptyMessageDelayed(14, 5000L);
		owner.handler.postDelayed(this, 11000L);
	}
}
