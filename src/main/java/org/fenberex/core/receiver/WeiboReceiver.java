package org.fenberex.core.receiver;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.fenberex.core.data.AmrFileSplitter;
import org.fenberex.core.data.MtConfigInfo;
import org.fenberex.core.data.MtMediaInfo;
import org.fenberex.core.log.AppConfig;
import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.FileUtil;
import org.fenberex.core.log.MtLogUtil;
import org.fenberex.core.log.StatusHolder;
import org.fenberex.core.log.StringUtils;
import org.fenberex.core.playlist.PlayList;

public class WeiboReceiver {

	private static int sequence = 0;

	/**
	 * Synchronized so that sequence numbering and playlist order stay consistent across threads.
	 * Missing fields get sentinels: 999 for direction, speed, longitude and latitude, and -1 for
	 * both distances.
	 */
	public static synchronized void onWeiboReceived(Context context, String weibo, InputStream audio) {
		Gson dd = new Gson();
		MtMediaInfo media = dd.fromJson(weibo, MtMediaInfo.class);
		if(!StringUtils.isBlank(media.getShutup()) && media.getShutup().equals("1")){
			StatusHolder.setLevel(1);
		}else{
			StatusHolder.setLevel(0);
		}

		if (media.getDirection() == null) {
			List tempList0 = new ArrayList();
			tempList0.add(new Double(999D));
			tempList0.add(new Double(999D));
			media.setDirection(tempList0);
		}

		if (media.getSpeed() == null) {
			List tempList1 = new ArrayList();
			tempList1.add(new Double(999D));
			tempList1.add(new Double(999D));
			media.setSpeed(tempList1);
		}

		// Exactly 0 counts as missing, so a true zero coordinate also becomes 999.
		if (media.getLongitude()  == 0D)
			media.setLongitude(999D);

		if (media.getLatitude()  == 0D)
			media.setLatitude(999D);

		if (media.getDistance()  == 0D)
			media.setDistance(-1D);

		if (media.getInvalidDis() == 0D) {
			media.setInvalidDis(-1D);
		}
		InputStream ins = null;
		
		// Audio is copied byte by byte to files/receive_weibo/<millis>.amr. The caller keeps the
		// input stream; it is not closed here.
		String tmpPath = context.getFilesDir() + "/receive_weibo/" + System.currentTimeMillis();
		String mmfile = tmpPath+".amr";
		File amr = FileUtil.createFile(mmfile);
		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(amr);
			ins = audio;
			 int intread = 0;

			 while ((intread = ins.read()) != -1)
			 {

				 fos.write(intread);
			 }

		}catch(FileNotFoundException e){
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}finally{
			try{
				if(fos!=null){
					fos.close();
					fos = null;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		media.getContent().setMmfilePath(mmfile);
		// Split parts use the prefix <millis>_.
		mmfile = tmpPath + "_";
//		原音频文件
		byte[] amrSrc = DeviceInfo.readFileBytes(tmpPath + ".amr");
//		拆分后的文件
		AmrFileSplitter locator = new AmrFileSplitter(mmfile, amrSrc);
		media.setAudio( locator);
		// The first item gets status 1, and each later item gets the next number.
		sequence++;
		media.setStatus(sequence);
//		加入播放
		PlayList.addItem(media);

	}

	public static synchronized void handleConfigResponse(HttpResponse response) {
		try {
			if (response.getFirstHeader("RESULT") != null) {
				Header header = response.getFirstHeader("RESULT");
				String value = header.toString();
				// The header text, read as ISO-8859-1, is re-decoded as UTF-8 to recover multibyte
				// characters. Stripping "RESULT:" then leaves the JSON body.
				String formart = new String(value.getBytes("iso-8859-1"), "utf-8");

				MtLogUtil.log("handleConfigResponse config received");
				Gson gson = new Gson();
				formart = formart.replace("RESULT:", "");
				MtConfigInfo mtConfigInfo = gson.fromJson(formart, MtConfigInfo.class);

				saveConfig(mtConfigInfo);
				MtLogUtil.log("handleConfigResponse config saved");
			} else {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			MtLogUtil.log(e.toString());
		}

	}

	/**
	 * 保存信息
	 * @param mtConfigInfo
	 */
	private static synchronized void saveConfig(MtConfigInfo mtConfigInfo) {
		AppConfig.setDeviceName(mtConfigInfo.getDomain());
		AppConfig.setRetryCount(mtConfigInfo.getPort());
		AppConfig.setCarrier(mtConfigInfo.getTokencode());
		AppConfig.setToken(mtConfigInfo.getCustomargs().getToken());
		AppConfig.setSecretKey(mtConfigInfo.getCustomargs().getSecretKey());
		AppConfig.setChannel(mtConfigInfo.getCustomargs().getChannel());
		AppConfig.setUserAgent(mtConfigInfo.getCustomargs().getUserAgent());
		AppConfig.setAppId(mtConfigInfo.getCustomargs().getAppId());
		AppConfig.setServerUrl(mtConfigInfo.getCustomargs().getServerUrl());
		AppConfig.setAccountId(mtConfigInfo.getCustomargs().getAccountId());
		AppConfig.setRegion(mtConfigInfo.getCustomargs().getRegion());
		// Zero means unset. The defaults are timeout 1, max retries 900 and buffer size 600.
		if (mtConfigInfo.getCustomargs().getTimeoutSeconds() == 0)
			AppConfig.setTimeoutSeconds(1);
		else {
			AppConfig.setTimeoutSeconds(mtConfigInfo.getCustomargs().getTimeoutSeconds());
		}
		if (mtConfigInfo.getCustomargs().getMaxRetries() == 0)
			AppConfig.setMaxRetries(900);
		else {
			AppConfig.setMaxRetries(mtConfigInfo.getCustomargs().getMaxRetries());
		}
		if (mtConfigInfo.getCustomargs().getBufferSize() == 0)
			AppConfig.setBufferSize(600);
		else {
			AppConfig.setBufferSize(mtConfigInfo.getCustomargs().getBufferSize());
		}

		MtLogUtil.log("saveConfigInfo mtConfigInfo.getDomain()=" + mtConfigInfo.getDomain() + ",MtNetUtil.getDomain()=" + AppConfig.getDeviceName());

		MtLogUtil.log("saveConfigInfo mtConfigInfo.getTokencode()=" + mtConfigInfo.getTokencode() + ",MtNetUtil.getTokencode()=" + AppConfig.getCarrier());
	}
}
