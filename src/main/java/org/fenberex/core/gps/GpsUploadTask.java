/*
 * Runs once a second for a GpsTracker, holding its gpsList lock: it snapshots the raw fix left by
 * GpsLocationListener, collects it, and counts ticks without a fix or without real movement. Every
 * fifth tick it joins the collected fixes into GpsTracker.uploadData and sends status codes to the
 * tracker's Handler. Once running is false, it stops the timer instead.
 */
package org.fenberex.core.gps;

import java.util.TimerTask;

import org.fenberex.core.log.AppConfig;
import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.GeoUtil;
import org.fenberex.core.log.MtLogUtil;

final class GpsUploadTask extends TimerTask {

	private GpsTracker tracker;
	
	GpsUploadTask(GpsTracker g){
		tracker = g;
	}
	
	public final void run() {
		if (tracker.running == false){
			tracker.stopTimer();
			return;
		}
		
		MtLogUtil.log("1s upload gps");
		tracker.tickCount++;
		
		synchronized (tracker.gpsList) {
			// A zero time or a zero longitude counts as no fix, so a longitude of exactly 0 is
			// treated as missing.
			if ((GpsTracker.time == 0) || (GpsTracker.longitude == 0)) {
				tracker.currentInfo = null;
			} else {
				tracker.currentInfo = new MtGpsInfo(GpsTracker.time, GpsTracker.longitude, GpsTracker.latitude,
					GpsTracker.bearing, GpsTracker.speed, GpsTracker.altitude);
			}
	
			// under the class lock, which the static getters hold between their check and use
			synchronized (GpsTracker.class) {
				GpsTracker.currentGps = tracker.currentInfo;
			}
			if (GpsTracker.currentGps != null) {
				MtLogUtil.log("curGpsInfo=" + GpsTracker.currentGps.toString());
			} else {
				MtLogUtil.log("no gps");
			}
	
			if (tracker.currentInfo != null) {
				tracker.gpsList.add(tracker.currentInfo);
	
				// Zeroing the raw fields means a tick with no new listener callback sees no fix
				// rather than reusing the old one.
				GpsTracker.altitude = 0;
				GpsTracker.bearing = -1;
				GpsTracker.latitude = 0;
				GpsTracker.longitude = 0;
				GpsTracker.speed = 0;
				GpsTracker.time = 0;
	
				tracker.noGpsCount = 0;
				
				// 一段时间内没有超过有效距离的移动，则认为车辆停止
				boolean bMoving = false;
				MtGpsInfo info = tracker.currentInfo;
				double curLongitude = info.getLongitude();
				double curLatitude = info.getLatitude();
				// The first fix seeds the reference point, so the first distance is not measured
				// from 0,0.
				if (tracker.lastLongitude == 0 && tracker.lastLatitude == 0) {
					tracker.lastLongitude = curLongitude;
					tracker.lastLatitude = curLatitude;
				}
				if (!(tracker.lastLongitude == curLongitude && tracker.lastLatitude == curLatitude)) {
					double dis = GeoUtil.distanceMeters(
							tracker.lastLongitude, tracker.lastLatitude,
							curLongitude, curLatitude);
					// The reference point moves only when the jump reaches the
					// AppConfig.getTimeoutSeconds() threshold, so slow drift adds up. With a
					// threshold of 20 and 8 m per tick, ticks one and two raise noMoveCount, and
					// tick three, at 24 m, resets it.
					if (dis >= AppConfig.getTimeoutSeconds()) {
						tracker.lastLongitude = curLongitude;
						tracker.lastLatitude = curLatitude;
						bMoving = true;
					}
				}
	
				if (bMoving) {
					tracker.noMoveCount = 0;
				} else {
					tracker.noMoveCount++;
				}
			} else {
				tracker.noGpsCount++;
				// Each branch zeroes the other counter, so at most one of noGpsCount and
				// noMoveCount is ever nonzero, and the status chains below pick exactly one code.
				tracker.noMoveCount = 0;
			}
	
			// tickCount counts from 1, so batches go out on ticks 5, 10, 15 and so on, and each
			// holds up to five fixes.
			if (tracker.tickCount == 5) {
				tracker.tickCount = 0;
				MtLogUtil.log("5s upload gps");
				
				final StringBuilder sb = new StringBuilder();
				final int cnt_l = 0;
				
				if (tracker.gpsList.size() != cnt_l){
					MtLogUtil.log("5s upload gps=" + tracker.gpsList.toString());
					// Builds newest first: fixes A then B become "B;A", each part being time,
					// longitude, latitude, bearing, speed and altitude.
					for (int i = (tracker.gpsList.size() - 1); i >= cnt_l; i--) {
						MtGpsInfo gpsInfo = tracker.gpsList.get(i);
						
						String[] ls = DeviceInfo.formatCoordinates(
								gpsInfo.getLatitude(), gpsInfo.getLongitude());
						int angle = gpsInfo.getBearing();
						int speed = gpsInfo.getSpeed();
						
						sb.append(DeviceInfo.formatTime(gpsInfo.getTime(), "ddMMyyHHmmss"));
						sb.append(",");
						sb.append(ls[1]);//long
						sb.append(",");
						sb.append(ls[0]);//lat
						sb.append(",");
						
						// Both branches write a bearing of -1 unchanged, while a speed of -1 below
						// becomes 0.0.
						if(angle != -1){
							sb.append(angle);//degree
						}else{
							sb.append(angle);
						}
						
						sb.append(",");
						
						if(speed != -1){
							sb.append(speed);//km/h
						}else{
							sb.append(0.0);
						}
						
						sb.append(",");
						sb.append(gpsInfo.getAltitude());//m
						sb.append(";");						
					}
					// Drops the trailing separator; the list is cleared next, so each fix is
					// uploaded in one batch only.
					String str = sb.substring(0, sb.lastIndexOf(";"));
					GpsTracker.uploadData = str;
					
					tracker.gpsList.clear();
				}else{
					MtLogUtil.log("5s upload gps=null");
					GpsTracker.uploadData = null;
				}
	
				MtLogUtil.log("isStopNewStatus:" + AppConfig.isNightMode());
				MtLogUtil.log("noGpsCount:" + tracker.noGpsCount);
				MtLogUtil.log("noMoveCount:" + tracker.noMoveCount);
				// Codes 9, 10 and 11 follow from which counter is nonzero, and 2 always follows
				// them. In night mode, code 7 or 8 replaces them when a counter reaches its
				// AppConfig limit, and the no-fix check comes first.
				if (AppConfig.isNightMode()) {
					if (AppConfig.getMaxRetries() <= tracker.noGpsCount) {// 卫星丢失
						tracker.sendMessage(7);
					} else if (AppConfig.getBufferSize() <= tracker.noMoveCount) {// 静止不动
						// failCount rises once per such batch and stays at 9 after that.
						if(9>tracker.failCount){
							tracker.failCount++;
						}
						tracker.sendMessage(8);
					} else {
						if ((tracker.noGpsCount == 0) && (tracker.noMoveCount == 0)) {
							tracker.sendMessage(9);
						} else if((tracker.noGpsCount != 0) && (tracker.noMoveCount == 0)){
							tracker.sendMessage(11);
						} else if((tracker.noGpsCount == 0) && (tracker.noMoveCount != 0)){
							tracker.sendMessage(10);
						}
						tracker.sendMessage(2);
					}
				} else {
					if ((tracker.noGpsCount == 0) && (tracker.noMoveCount == 0)) {
						tracker.sendMessage(9);
					} else if((tracker.noGpsCount != 0) && (tracker.noMoveCount == 0)){
						tracker.sendMessage(11);
					} else if((tracker.noGpsCount == 0) && (tracker.noMoveCount != 0)){
						tracker.sendMessage(10);
					}
					tracker.sendMessage(2);
				}
			}
		}
	}

}
