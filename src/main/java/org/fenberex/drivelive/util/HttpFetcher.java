package org.fenberex.drivelive.util;

import android.test.AndroidTestCase;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher extends AndroidTestCase {
	
	public static String fetchContent(String address){
		try{
			URL url = new URL(address);
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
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
