package org.fenberex.drivelive.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.fenberex.core.log.MtLogUtil;

public class DkWelberixIOService$MainBroadcastReceiver extends BroadcastReceiver
{

	final DkWelberixIOService service;

		/**
	 *	构造方法
	 *	@param service 
	 */
	public DkWelberixIOService$MainBroadcastReceiver (DkWelberixIOService service)
	{
		super();
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		MtLogUtil.log((new StringBuilder("DkWelberixIOService-->action="))
				.append(action).toString());

		if (action.equals("recorderHeadVoiceCompleted"))
		{
			service.sendMessage(11);
		}
		else if (action.equals("android.intent.action.ACTION_DK_COMMAND_DING"))
		{
			int val = ((Integer) intent.getExtras().get("slipDirection"))
					.intValue();
			service.sendMessageWithArg(15, val);
		}
		else if (action.equals("android.intent.action.ACTION_DK_COMMAND_CAI"))
		{
			int val = ((Integer) intent.getExtras().get("slipDirection"))
					.intValue();
			service.sendMessageWithArg(15, val);
		}
		else if (action.equals("android.intent.action.ACTION_DK_COMMAND_TU"))
		{
			int val = ((Integer) intent.getExtras().get("slipDirection"))
					.intValue();
			service.sendMessageWithArg(15, val);
		}
		else if (action.equals("android.intent.action.ACTION_DK_COMMAND_HUI"))
		{
			int val = ((Integer) intent.getExtras().get("slipDirection"))
					.intValue();
			service.sendMessageWithArg(15, val);
		}
		else if (action.equals("android.intent.action.ACTION_DK_VOICE_STOP"))
		{
			service.sendMessage(17);
		}
		else if (action.equals("android.intent.action.ACTION_DK_VOICE_START"))
		{
			service.sendMessage(16);
		}
		else if (action.equals("android.intent.action.ACTION_DK_VOICE_PAUSE"))
		{
			service.sendMessage(18);
		}
		else if (action.equals("android.intent.action.ACTION_DK_VOICE_RESUME"))
		{
			service.sendMessage(19);
		}
		else if (action.equals("android.intent.action.ACTION_DK_COMMAND_STOP_RECORD"))
		{
			service.sendMessage(20);
		}
		else if (action.equals("android.intent.action.ACTION_DK_COMMAND_WAIT_RECORD"))
		{
			service.sendMessage(24);
		}
	}
}
