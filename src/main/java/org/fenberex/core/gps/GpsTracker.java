/*
 * Drives GPS sampling: start registers the shared GpsLocationListener and schedules a
 * GpsUploadTask every second, and stop undoes both. The listener writes raw fixes into the
 * package-level static fields. The task turns them into currentGps, uploadData and Handler status
 * codes, and the static getters read these from any thread under the class lock.
 */
package org.fenberex.core.gps;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.MtLogUtil;

public class GpsTracker {

	private Context context = null;
	private Handler handler = null;
	private static Criteria criteria;

	private static LocationManager locationManager;
	static Location lastLocation;
	static int altitude;
	static double latitude;
	static double longitude;
	static int speed;
	/**
	 * -1 means no bearing; it is used while stopped and after each tick resets the raw fix.
	 */
	static int bearing = -1;// 0-360
	static long time;
	
	static String uploadData = null;
	static MtGpsInfo currentGps = new MtGpsInfo();
	private static final LocationListener locationListener = new GpsLocationListener();
	
	int tickCount = 0;
	int noGpsCount = 0;
	int noMoveCount = 0;
	int failCount = 0;
	
	boolean running = true;

	MtGpsInfo currentInfo;
	
	/**
	 * Holds the fixes gathered since the last five-second batch; GpsUploadTask also locks on this
	 * list for a whole tick.
	 */
	List<MtGpsInfo> gpsList = new ArrayList<MtGpsInfo>();
	
	double lastLongitude = 0;
	double lastLatitude = 0;

	/**
	 * Called from the timer thread; the Handler delivers the code on its own thread.
	 */
	final void sendMessage(int what) {
		Message m = new Message();
		m.what = what;
		handler.sendMessage(m);
	}
	
	public static MtGpsInfo getCurrentGps() {
		return currentGps;
	}

	public static Location getLocation(){
		return lastLocation;
	}
	
	public static String getUploadData(){
		return uploadData;
	}

	/**
	 * Formats the current snapshot as time, longitude, latitude, bearing, speed and altitude with
	 * a trailing ";", or returns null when the last tick saw no fix.
	 */
	public static synchronized String getGpsString(){
		StringBuilder sb = null;
		if (currentGps != null) {
			String[] ls = DeviceInfo.formatCoordinates(currentGps.getLatitude(), currentGps.getLongitude());
			sb = new StringBuilder();
			sb.append(DeviceInfo.formatTime(currentGps.getTime(), "ddMMyyHHmmss"));
			sb.append(",");
			sb.append(ls[1]);//long
			sb.append(",");
			sb.append(ls[0]);//lat
			sb.append(",");
			sb.append(currentGps.getBearing());//degree
			sb.append(",");
			sb.append(currentGps.getSpeed());//km/h
			sb.append(",");
			sb.append(currentGps.getAltitude());//m
			sb.append(";");
			MtLogUtil.log(sb.toString());
		}
		
		return sb == null ? null : sb.toString();
	}

	/**
	 * When currentGps is null, a fresh one is made holding only the raw latitude; its other fields
	 * stay 0 until the next tick replaces it, so other getters in that state return those zeros.
	 */
	public static synchronized double getLatitude() {
		if(currentGps == null){
			currentGps = new MtGpsInfo();
			currentGps.setLatitude(latitude);
		}
		return currentGps.getLatitude();
	}
	
	public static synchronized double getLongitude() {
		if(currentGps == null){
			currentGps = new MtGpsInfo();
			currentGps.setLongitude(longitude);
		}
		return currentGps.getLongitude();
	}
	
	public static synchronized int getSpeed() {
		if(currentGps == null){
			currentGps = new MtGpsInfo();
			currentGps.setSpeed(speed);
		}
		return currentGps.getSpeed();
	}

	public static synchronized int getBearing() {
		if(currentGps == null){
			currentGps = new MtGpsInfo();
			currentGps.setBearing(bearing);
		}
		return currentGps.getBearing();
	}

	public static synchronized int getAltitude() {
		if(currentGps == null){
			currentGps = new MtGpsInfo();
			currentGps.setAltitude(altitude);
		}
		return currentGps.getAltitude();
	}

	private Timer timer = null;
	/**
	 * Created once per tracker. A cancelled TimerTask cannot be scheduled again, and stopTimer
	 * also nulls it, so start works only once per instance.
	 */
	private TimerTask timerTask = new GpsUploadTask(this);

	final void stopTimer() {
        if (timerTask != null) {
        	timerTask.cancel();
        	timerTask = null;
        }
         
        if (timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
	}

	public final void resetNoMoveCount(){
		noMoveCount = 0;
	}

	public final int getFailCount(){
		return failCount;
	}
	
	public GpsTracker(Context c, Handler h) {
		context = c;
		handler = h;
	}

	public final boolean start() {
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		if (criteria == null) {
			criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);// 高精度
			criteria.setAltitudeRequired(true);
			criteria.setBearingRequired(true);
			criteria.setCostAllowed(true);
			criteria.setSpeedRequired(true);
			criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
		}

		locationManager.getBestProvider(criteria, true);

		// Asks for GPS fixes no more often than every 200 ms, with no minimum distance.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				200, 0, locationListener);

		timer = new Timer("gpsTimer");
		timer.schedule(timerTask, 0, 1000);
		return true;
	}

	public final void stop() {
		try {
			// Exceptions are swallowed, so stop still completes when start was never called and
			// locationManager is still null.
			locationManager.removeUpdates(locationListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared before stopTimer so that any tick starting afterwards exits on its own.
		running = false;
		stopTimer();
	}
}
