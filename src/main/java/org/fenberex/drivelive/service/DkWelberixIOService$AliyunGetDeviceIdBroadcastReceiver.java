package org.fenberex.drivelive.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.fenberex.core.log.MtLogUtil;

public class DkWelberixIOService$AliyunGetDeviceIdBroadcastReceiver extends BroadcastReceiver
{

	final DkWelberixIOService service;

		/**
	 *	构造方法
	 *	@param service 
	 */
	public DkWelberixIOService$AliyunGetDeviceIdBroadcastReceiver (DkWelberixIOService service)
	{
		super();
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		MtLogUtil.log((new StringBuilder(
				"AliyunGetDeviceIdBroadcastReceiver-->action=")).append(action)
				.toString());
		if (action.equals("com.aliyun.baseservice.cmns_client.UUID_REGISTED"))
		{
			service.sendMessage(22);
			MtLogUtil.log("onReceive+MESSAGE_MT_ALIYUN_UUID_GET");
		}
	}
}
