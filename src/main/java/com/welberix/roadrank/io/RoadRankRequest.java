/*
 * Sends the front-traffic request. The request body is serialized to JSON and patched so that the
 * key reads HICount. The body is posted with the token through HttpUtil to a fixed URL, with
 * appkey, account id and a timestamp in seconds as headers. The caller's handler receives the
 * reply.
 */
package com.welberix.roadrank.io;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.welberix.library.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求路况<br>
 */

public class RoadRankRequest {

	//获取当前路况信息及前方交通信息(根据经纬度获取)的URL 
	public static final String getFrontTrafficInfoByLBS = "https://mapapi.roadrank.example/roadrank/getFrontTrafficInfoByLBS";

	/**
	 * 
	 * @param context
	 * @param appkey
	 * @param token 令牌
	 * @param accountid 账号
	 * @param info 请求体(json)
	 * @param handler 
	 */
	public static void getFrontTrafficInfoByLBS(Context context, String appkey,
			String token, String accountid, ReqTrafficInfo info,
			AsyncHttpResponseHandler handler) {
		String entity = JSON.toJSONString(info).replace("hICount",
				"HICount");// 请求体中的字段名需为HICount
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("appkey", appkey);
		headers.put("accountid", accountid);
		headers.put("timestamp", String.valueOf(getTimestamp()));
		HttpUtil.post(context, getFrontTrafficInfoByLBS, entity, token, headers, handler);
	}
	
	//获取当前系统时间的秒数
	public static long getTimestamp(){
		// Integer division drops the milliseconds, so 12999 ms gives 12.
		return System.currentTimeMillis()/1000;
	} 
}
