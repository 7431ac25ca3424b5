/*
 * Posts form-encoded text over HTTP and pulls single fields out of JSON replies. postRequest takes
 * its parameters and client from HttpClientHelper and returns the body only for 2xx statuses,
 * otherwise null. parseErrorCode and parseResult return null when parsing fails or the key is
 * absent. postPositionInBackground hands the work to PositionReporter on a new thread, which
 * chains these three calls.
 */
package org.fenberex.drivelive.util;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.fenberex.core.log.HttpClientHelper;
import org.fenberex.core.log.MtLogUtil;
import org.json.JSONObject;

public class HttpUtils {
	public static String parseErrorCode(String response) {
		String errorCode = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			// JSONObject.getString throws when "ERRORCODE" is missing, so a reply without the key
			// yields null just like malformed text.
			errorCode = jsonObject.getString("ERRORCODE");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return errorCode;
	}
	
	/**
	 * @param url 请求地址
	 * @param data 传入的数据
	 * @return 请求成功返回响应内容, 失败返回 null
	 */
	public static synchronized String postRequest(String url, String data) {
		// The method is synchronized on the class, so concurrent callers send their requests one
		// at a time.
		HttpPost httpPost = new HttpPost(url);
		HttpParams httpParams = HttpClientHelper.createHttpParams();
		/** 设置HTTPostName的参数 */
		httpPost.setParams(httpParams);
		/** 定义一个HTTPClient */
		HttpClient httpClient = HttpClientHelper.createHttpClient();
		String result = null;
		int P_STATUS_OK = 200;
		try {
			StringEntity se = new StringEntity(data);
			/** 定义MIME类型 */
			se.setContentType("application/x-www-form-urlencoded");
			httpPost.setEntity(se);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Only statuses 200 through 299 produce a body. Other statuses, and all caught
			// exceptions, leave the result null.
			if ((statusCode >= P_STATUS_OK) && (statusCode < 300)) {
				HttpEntity httpEntity = httpResponse.getEntity();
				// The body bytes are decoded with the platform default charset.
				result = new String(EntityUtils.toByteArray(httpEntity));
				
				MtLogUtil.log("UnsupportedEncodingException " + result);
			}
		} catch (ClientProtocolException e) {
			MtLogUtil.log("ClientProtocolException " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			MtLogUtil.log("UnsupportedEncodingException " + e.getMessage());
		} catch (IOException e) {
			MtLogUtil.log("UnsupportedEncodingException " + e.getMessage());
		}

		return result;
	}
	
	public static String parseResult(String data) {  
		String result = null;
        try {
			JSONObject jsonObject = new JSONObject(data);
			result = jsonObject.getString("RESULT");
			
			Log.i("dev", "onResponse " + result);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		return result;
	} 
	
	public static synchronized void postPositionInBackground(String params) {
		// The synchronization covers only starting the thread. The request itself runs later on
		// the new thread.
		new Thread(new PositionReporter(params)).start();
	}
}
