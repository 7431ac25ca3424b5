/*
 * Downloads voice clips into app storage and tracks their paths in a shared static list.
 * downloadVoiceFile saves a clip and appends its path only if the file is large enough, and
 * removeVoiceFile deletes the file and drops its path. Both mutating methods are synchronized on
 * the class.
 */
package org.fenberex.drivelive.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.fenberex.core.log.FileUtil;
import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.config.ServerSetting;

public class VoiceFileCache {
	public static ArrayList<String> voiceFiles = new ArrayList<String>();  //组成 录音列表
	
	public static int getVoiceFileCount(){
		return voiceFiles.size();
	}
	public static synchronized void removeVoiceFile(String path){
		// A null path is ignored; otherwise the file is deleted before its path is removed from
		// the list.
		if(path == null) return;	
		
		FileUtil.deleteFile(path);
		
		boolean bool = voiceFiles.remove(path);
		MtLogUtil.log("LOG removeVoiceFile "+bool+" "+getVoiceFileCount());
	}
	
	//false  error
	public static synchronized boolean downloadVoiceFile(Context cxt, String urlString){

		InputStream is = null;
		FileOutputStream os = null;	
		boolean result = false;
		File save = null;
		try{
			URL url = new URL(ServerSetting.resolve(urlString));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(6 * 1000);
				
			is = conn.getInputStream();
			
			// Files are named by the current millisecond, with an .amr suffix, under files/voice.
			String path = cxt.getFilesDir()+"/voice/"+System.currentTimeMillis();
			save = FileUtil.createFile(path+".amr");
			
			os = new FileOutputStream(save);				
			int i = -1;
			// Copies one byte per read call until the end of the stream.
			while((i = is.read())!=-1){
				os.write(i);
			}
			
			if(save != null){					
				// Files of 300 bytes or less count as failed downloads and are not added.
				if(save.length()>300){
					String downpath = save.getPath();
					voiceFiles.add(downpath);
					result = true;
					MtLogUtil.log("LOG add VoiceFile OK Foles SIZE = "+getVoiceFileCount()+" PATH = "+downpath);
					
				}
			}
			
		}catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(os != null){
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Any failure, whether a file that is too small or an exception after the file was
			// created, deletes the saved file so nothing is left on disk.
			if(!result && save != null){
				save.delete();
			}
		}
		
		return result;
	}
}
