/*
 * Keeps two bounded static lists of GPS strings, shared through class-level locks. The base list
 * holds at most 120 entries, and getBaseGps drains it in one go, newest first. The send list holds
 * at most 6 entries; getSendGps peeks at the newest and removeSendGps drops it. Null inputs are
 * ignored.
 */
package org.fenberex.core.gps;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.core.log.MtLogUtil;

public final class GpsCache {

	private static List<String> baseGps = new ArrayList<String>();
	private static List<String> sendGps = new ArrayList<String>();
	
	public synchronized static String getBaseGps(){
		StringBuilder sb = new StringBuilder();
		String gps = null;
		String retValue = null;
		int size = 0;
		size = baseGps.size();
		MtLogUtil.log("getBaseGps 0 extraGpsBase.size()=" + size);
		if(baseGps.isEmpty() == false){
			// Walking from the end lets remove(i) run without shifting entries not yet read; [a,
			// b, c] becomes "c;b;a" and leaves an empty list.
			for (int i = (size - 1); i >= 0; i--) {
				gps = baseGps.get(i);
				sb.append(gps);
				sb.append(";");
				baseGps.remove(i);
			}
			retValue = sb.substring(0, sb.lastIndexOf(";")).toString();
			MtLogUtil.log("getBaseGps 2 retValue =" + retValue);
			return retValue;
		}else{
			MtLogUtil.log("getBaseGps 1 retValue =null");
			return null;
		}
	}

	public synchronized static void addBaseGps(String gps)
	{
		if (gps != null) {
			// An equality check suffices because entries arrive one at a time, so the size never
			// passes 120 before the oldest entry is evicted.
			if(baseGps.size() == 120){
				baseGps.remove(0);
			}
			
			baseGps.add(gps);
		}
	}

	public synchronized static String getSendGps(){
		StringBuilder sb = new StringBuilder();
		String retValue  = null;
		int size = 0;
		size = sendGps.size();
		MtLogUtil.log("getSendGps 0 extraGpsSend.size()=" + size);		
		if(sendGps.isEmpty() == false){
			// Reads without removing, so repeated calls return the same newest entry until
			// removeSendGps runs or a new entry is added.
			retValue = sendGps.get(size-1);
			MtLogUtil.log("getSendGps 2 retValue =" + retValue);
			return retValue;
		}else{
			MtLogUtil.log("getSendGps 1 retValue =null");
			return null;
		}
	}

	public synchronized static void addSendGps(String gps){
		if (gps != null) {
			MtLogUtil.log("addSendGps 0 sendGps !=null");
			if(sendGps.size() == 6){
				sendGps.remove(0);
				MtLogUtil.log("addSendGps 1 extraGpsSend.size() == MAX_EXTRA_GPS_SEND_NUM");
			}
			sendGps.add(gps);
		}
	}

	public synchronized static void removeSendGps(){
		int size = 0;
		size = sendGps.size();
		MtLogUtil.log("removeSendGps 0 extraGpsSend.size()=" + size);
		if(sendGps.isEmpty() == true){
			MtLogUtil.log("removeSendGps 1 null");
		}else{
			sendGps.remove(size-1);
			MtLogUtil.log("removeSendGps 2");
		}
	}
}
