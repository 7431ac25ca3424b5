/*
 * Fetches a server address with an HTTP GET and returns the response body as text. On any
 * exception or a status other than 200 it returns a fixed fallback array string whose data field
 * holds the current time in milliseconds, so callers never get null.
 */
package org.fenberex.drivelive.util;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.fenberex.drivelive.config.ServerSetting;

public class HttpFetcher {
	
	public static String fetchContent(String address){
		try{
			URL url = new URL(ServerSetting.resolve(address));
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			// Only the connect phase is bounded, to 5 seconds.
			httpConn.setConnectTimeout(5000);
			httpConn.setRequestMethod("GET");
			if(httpConn.getResponseCode() == HttpURLConnection.HTTP_OK){
				InputStream input = httpConn.getInputStream();
				return StreamUtils.readStreamAsString(new BufferedInputStream(input));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	 	return "[{id:1,title:\"????????????????????\",context:\"????????????????????????????????\",data:\""+System.currentTimeMillis()+"\"}]";
	}
	

}
