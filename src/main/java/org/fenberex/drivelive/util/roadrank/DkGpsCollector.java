/*
 * Records GPS points as one compact JSON line each, in a file under AppConstants.rootDir.
 * collector(Location) posts to the instance's own RxBus, but only while collection is switched on.
 * The pipeline built in the constructor turns each Location into DkGps JSON (LocationToJson),
 * strips whitespace (FileWriteAction) and appends the line through collector(String) on the io
 * scheduler. gpsToLocation and locationToGps map the same six fields in both directions, and
 * GpsReplayer uses gpsToLocation to read such lines back.
 */
package org.fenberex.drivelive.util.roadrank;

import android.location.Location;
import android.location.LocationManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.fenberex.drivelive.config.AppConstants;
import org.fenberex.drivelive.data.DkGps;
import org.fenberex.drivelive.util.FileUtils;
import org.fenberex.drivelive.util.RxBus;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @DESCRIPTION GPS数据采集器, 把采集的GPS点转成json后逐行追加写入文件.
 */
public class DkGpsCollector {
	private static final String tag = "GpsCollector";
	
	private static final String tag2 = "2015-05-08";
	
	/**
	 * Shared instance, created at class load and writing to the file named by tag2; setDefault can
	 * replace it.
	 */
	private static DkGpsCollector gpsCollector = new DkGpsCollector(tag2);
	private String fileName;
	/**
	 * Off by default, so points passed to collector(Location) are dropped until
	 * setOpenCollector(true) is called.
	 */
	private boolean isOpenCollector = false;
	RxBus dkBus;
	
	private Action1<String> writeAction = new FileWriteAction(this);
	
	 /**
	  * Each instance builds its own bus subscription, so getGpsCollector returns an independent
	  * collector for the given file name.
	  */
	 public DkGpsCollector(String tag){
		 this.fileName = tag;
		 dkBus = new RxBus();
		 dkBus.observe(Location.class)
		      .map(new LocationToJson(this))
		      .subscribeOn(Schedulers.io())
		      .observeOn(Schedulers.io())
		      .subscribe(writeAction);
	 }
	
	void collector(String gpsString){
		BufferedWriter bw = null;
		try {
			File file = FileUtils.joinToFile(AppConstants.rootDir, fileName);
			if( file != null && file.getParentFile() != null && !file.getParentFile().exists()){
				file.getParentFile().mkdirs();
			}
			// Append mode: each call adds one line after the existing records instead of
			// overwriting the file.
			FileWriter fillWriter = new FileWriter(file, true);
			bw = new BufferedWriter(fillWriter);
			bw.write(gpsString);
			bw.newLine();
			bw.close();
			fillWriter.close();
		} catch (IOException e) {
		} finally{
			if( bw != null){
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	public static DkGpsCollector getDefault(){
		return gpsCollector;
	}
	
	public static DkGpsCollector getGpsCollector(String fileName){
		return new DkGpsCollector(fileName);
	}
	
	/**
	 * Null input yields null, which GpsReplayer.parseLocation passes on so the replay task skips
	 * that line.
	 */
	public static Location gpsToLocation(DkGps dkGps){
		if(dkGps == null) return null;
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(dkGps.getLat());
		location.setLongitude(dkGps.getLon());
		location.setSpeed(dkGps.getSpeed());
		location.setBearing(dkGps.getDir());
		location.setAltitude(dkGps.getAlt());
		location.setTime(dkGps.getTime());
		return location;
	}
	
	public static DkGps locationToGps(Location location){
		DkGps gps = new DkGps();
		gps.setLat(location.getLatitude());
		gps.setLon(location.getLongitude());
		gps.setSpeed(location.getSpeed());
		gps.setDir(location.getBearing());
		gps.setAlt(location.getAltitude());
		gps.setTime(location.getTime());
		return gps;
	}
	
	
	public static void setDefault(DkGpsCollector gpsCollecot){
		DkGpsCollector.gpsCollector = gpsCollecot;
	}
	
	
	public void collector(Location location){
		if( isOpenCollector){
			dkBus.post(location);
		} 
	}
	
	
	public boolean isOpenCollector() {
		return isOpenCollector;
	}

	public void setOpenCollector(boolean isOpenCollector) {
		this.isOpenCollector = isOpenCollector;
	}
}
