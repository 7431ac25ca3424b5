/*
 * Coordinates media playback through DeviceInfo flags: startPlay and stopPlay switch the
 * media-service flag, and pausePlay and resumePlay set and clear the play lock. The public notice
 * flags are one-shot requests: a caller sets one before the matching call, which may play a prompt
 * sound and then resets it to false. Every method is static synchronized on the class, so these
 * transitions run one at a time, and each boolean method returns false.
 */
package org.fenberex.drivelive.util;

import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.service.DkMediaService;
import org.fenberex.drivelive.service.DkWelberixIOService;

public class PlayControl {
	
	/**
	 * Only logged here; none of the shown methods changes it.
	 */
	private static int playStatus = 0;
	public static boolean startNotice = false;
	public static boolean pauseNotice = false;
	public static boolean stopNotice = false;
	public static boolean stopNoticeAlt = false;
	
	/**
	 * 开始播放媒体
	 */
	public synchronized static boolean startPlay(){
		
		MtLogUtil.log("startPLay-->mtPlayStatus="+playStatus);
		
		// The sound and the flag change happen only on the off-to-on transition. startNotice is
		// cleared either way, so a request made while the service is already on is dropped.
		if(!DeviceInfo.isMediaServiceOn()){
			//提示音(开始)
			if(true == startNotice){
				AudioPlayer.playResource(DkApplication.getInstance(), R.raw.chat);
			}
		
			DeviceInfo.setMediaServiceOn(true);
		}
		startNotice = false;
		return false;
	}
	/**
	 * 暂停播放媒体
	 * 
	 */
	public synchronized static boolean pausePlay(int pauseCause){
		
		MtLogUtil.log("pausePLay-->mtPlayStatus="+playStatus);
		
		// Only status 3 stops the player and clears the playlist; any other status just locks
		// playback.
		switch (WorkStatus.getStatus()) {
		case 3:
			AudioPlayer.stopPlayer();
			DkMediaService.stopping = true;
			AudioPlayer.clearPlayList();
			//休眠提示音
			if(true == pauseNotice){
				AudioPlayer.playResource(DkApplication.getInstance(), R.raw.sleep);	
			}
			else{
				DeviceInfo.setMediaPlayLock(true);
			}
			break;
		default:
			DeviceInfo.setMediaPlayLock(true);
			break;
		}
		
		// The new status is stored after the switch, so the branch above depends on the status as
		// it was before this pause.
		WorkStatus.setStatus(pauseCause);
		pauseNotice = false;
		return false;
	}
	/**
	 * 停止播放媒体  
	 */
	public synchronized static boolean stopPlay(){
		
		MtLogUtil.log("stopPLay-->mtPlayStatus="+playStatus);
		if(DeviceInfo.isMediaServiceOn()){
			DkMediaService.stopMedia();
		
			//提示音(结束播放)
			if(true == stopNotice){
				AudioPlayer.playResource(DkApplication.getInstance(), R.raw.beep);
			}
			//提示音（结束对讲）
			if(true == stopNoticeAlt){
				AudioPlayer.playResource(DkApplication.getInstance(), R.raw.beep);
			}
			DeviceInfo.setMediaServiceOn(false);
		}
		//标志位重置
		stopNotice = false;
		stopNoticeAlt = false;		
		return false;
	}
	
	/**
	 * 恢复播放媒体
	 */
	public synchronized static boolean resumePlay(){
		
		MtLogUtil.log("resumePLay-->mtPlayStatus="+playStatus);
		
	    // Clears the lock set by pausePlay and leaves the media-service flag untouched.
	    if(DeviceInfo.isMediaPlayLock()){
	    	DeviceInfo.setMediaPlayLock(false);	
	    }
	    return false;
	
	}
	
	public synchronized static void stopRecord(){
		MtLogUtil.log("stopRecord-->mtPlayStatus="+playStatus);
		DkWelberixIOService.forceStopRecord();
	}
}
