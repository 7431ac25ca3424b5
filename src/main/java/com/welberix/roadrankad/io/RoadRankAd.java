/*
 * Extends RoadRank so that road-condition broadcasts can be preceded by an ad. For broadcast type
 * 4, and for type 3 once fresh road data has arrived, it stores the broadcast text, requests a
 * head ad through its AdCube and schedules a one-shot RoadRankInfoTask after ROADRANKINFO_TIME_GAP
 * milliseconds. broadRoadRank later delivers the stored broadcast once to the
 * OnRoadRankAdListener. Ad events from AdCube go to an AdCubeListenerAdapter wrapping this
 * instance, and adReadCb reports read codes through the same AdCube.
 */
package com.welberix.roadrankad.io;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.welberix.roadrank.io.RoadRank;
import com.welberix.roadrank.io.RoadRankInfo;

import java.util.Timer;

public class RoadRankAd extends RoadRank {
	
	/**
	 * Delay in milliseconds before the RoadRankInfoTask runs.
	 */
	private static int ROADRANKINFO_TIME_GAP = 2000;

	AdCube mAdCube;
	String mBroadInfoStr;
	int roadRankType;
	boolean isRoadRank = false;
	OnAdCubeListener onAdCubeListener;
	boolean roadRankInfoTimerFlag = false;
	private Timer roadRankInfoTimer = null;
	private OnAdCubeListener mOnAdCubeListener = new AdCubeListenerAdapter(this);
	private boolean isGetNewData = false;
	private OnRoadRankAdListener mOnRoadRankAdListener;
	
	public RoadRankAd(Context context, String appKey, String token, String accountId,
			OnRoadRankAdListener onRaodRankListener,
			OnAdCubeListener onAdCubeListener, boolean isLog, boolean isSessionId) {
		this(context, appKey, token, accountId, onRaodRankListener, isLog, isSessionId);
		this.onAdCubeListener = onAdCubeListener;
	}
	
	/**
	 * The token argument becomes AdCube's secret. mOnAdCubeListener is already set by its field
	 * initializer when it is handed to AdCube.
	 */
	public RoadRankAd(Context context, String appKey, String token, String accountId,
			OnRoadRankAdListener onRaodRankListener, 
				boolean isLog, boolean isSessionId) {
		super(context, appKey, token, accountId, onRaodRankListener, isLog, isSessionId);
		setRoadRankType(4);
		setGpsEnable(true);
		mAdCube = new AdCube(context, appKey, token, accountId, isLog);
		mAdCube.setAdCubeListener(mOnAdCubeListener);
		
		this.mOnRoadRankAdListener = onRaodRankListener;
	}
	
	/**
	 * 测试广告cb接口
	 */
	private void adCubeCbTest(){
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(30.409168333333334);
		location.setLongitude(120.30352833333333);
		location.setSpeed(100);
		location.setBearing(280);
		mAdCube.cb("3", "jhsdhdfkha832489023490", 2, location);
	}
	/**
	 * 测试广告get接口
	 */
	private void adCubeGetTest(){
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(31.21970);
		location.setLongitude(121.3710);
		location.setSpeed(100);
		location.setBearing(280);
		
		mAdCube.get("17", location, AdCube.ADCUBE_TYPE_HEAD);
	}
	
	/**
	 * Fires at most once per stored broadcast, because isRoadRank is cleared before the callback.
	 * Only the saved type and broadcast string are sent, with null text and ad info.
	 */
	final void broadRoadRank(){
		if(isRoadRank){
			isRoadRank = false;
	    	onGetRoadRankAdTxtCallbak(roadRankType, null, null, mBroadInfoStr);
		}
	}
	
	/**
	 * While roadRankInfoTimerFlag is true, a second call schedules nothing; only
	 * stopRoadRankInfoTimer clears the flag.
	 */
	private void startRoadRankInfoTimer(){
		logTxt("startRoadRankInfoTimer()roadRankInfoTimerFlag=" + roadRankInfoTimerFlag);
		if(!roadRankInfoTimerFlag){
			roadRankInfoTimerFlag = true;
			
			if(roadRankInfoTimer == null){
				roadRankInfoTimer = new Timer();
			}
			
			roadRankInfoTimer.schedule(new RoadRankInfoTask(this), ROADRANKINFO_TIME_GAP);
		}
	}
	
	/**
	 * Drops the cancelled Timer because a cancelled java.util.Timer cannot schedule again; the
	 * next start creates a new one.
	 */
	final void stopRoadRankInfoTimer(){
		logTxt("stopRoadRankInfoTimer()roadRankInfoTimerFlag=" + roadRankInfoTimerFlag);
		if(roadRankInfoTimerFlag || roadRankInfoTimer != null){
			if(roadRankInfoTimer != null){
				roadRankInfoTimer.cancel();
				roadRankInfoTimer = null;
			}
			roadRankInfoTimerFlag = false;
		}
	}
	
	public void adReadCb(String readCodeAdId, String serial, int readCode){
		mAdCube.cb(readCodeAdId, serial, readCode, getCurrentLocation());
	}

	@Override
	public void destroy() {
		super.destroy();
		stopRoadRankInfoTimer();
	}

	public void onGetRoadRankAdTxtCallbak(int type, String txt, String advInfoStr, String broadInfoStr){
		if(mOnRoadRankAdListener!=null)mOnRoadRankAdListener.onGetRoadRankTxt(type, txt, advInfoStr, broadInfoStr);
	}
	@Override
	public void onGetRoadRankInfoCallbak(RoadRankInfo roadRankInfo) {
		// Marks that new road data arrived, which lets the next type-3 broadcast request an ad.
		isGetNewData = true;
		super.onGetRoadRankInfoCallbak(roadRankInfo);
	}
	@Override
	public void onGetRoadRankTxtCallbak(int type, String broadInfoStr) {
		// Type 1 clears the cached text and data and refetches for mCurrentLocation. Type 2 and
		// any unlisted type are forwarded at once. Type 3 is forwarded at once unless new data
		// arrived; in that case it falls through to type 4, which saves the broadcast, requests an
		// ad, resets isGetNewData and starts the timer.
		switch (type) {
		case 1:
			isClearData = true;
			mRoadRankTxt = null;
			roadRankDataList = null;
			getRoadRankInfo(mCurrentLocation);
			break;
			
		case 2:
			onGetRoadRankAdTxtCallbak(type, null, null, broadInfoStr);
			break;
			
		case 3:
			if (!isGetNewData) {
				onGetRoadRankAdTxtCallbak(type, null, null, broadInfoStr);
				return;
			}
			// 已获取到新数据时，与4相同，先请求广告
		case 4:
			isRoadRank = true;
			roadRankType = type;
			mBroadInfoStr = broadInfoStr;
			mAdCube.get(getAccountId(), getCurrentLocation(), AdCube.ADCUBE_TYPE_HEAD);
			isGetNewData = false;
			startRoadRankInfoTimer();
			break;
			
		default:
			onGetRoadRankAdTxtCallbak(type, null, null, broadInfoStr);
			break;
		}
		
	}
	public void setOnAdCubeListener(OnAdCubeListener onAdCubeListener) {
		this.onAdCubeListener = onAdCubeListener;
	}

}
