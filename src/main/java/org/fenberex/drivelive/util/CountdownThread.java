/*
 * Background thread that waits about two seconds in 100 ms steps and then plays talk_start, using
 * AudioPlayer.countingDown as its exit flag.
 */
package org.fenberex.drivelive.util;

import android.content.Context;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.WorkStatus;

final class CountdownThread extends Thread
{
	final Context context;
	
	int ticks;
	
	CountdownThread(Context context)
	{
		super();
		ticks = 0;
		this.context = context;
	}

	@Override
	public void run()
	{
		try
		{
			while(!AudioPlayer.countingDown)
			{
				sleep(100L);
				++ticks;
				
				// 20 ticks of 100 ms is 2 s. Setting the flag before playing ends the loop after
				// this pass; if other code sets it earlier, the thread ends without playing.
				if(ticks == 20)
				{
					AudioPlayer.countingDown = true;					
					AudioPlayer.playResource(context, R.raw.talk_start);
				}
				
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
			WorkStatus.setStatus(1);
		}
		finally
		{
			// Clears the flag on every exit so that the next thread's loop runs.
			AudioPlayer.countingDown = false;
		}
	}
}
