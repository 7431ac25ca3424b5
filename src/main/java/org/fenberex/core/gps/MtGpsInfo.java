/*
 * Holds one GPS fix (time, longitude, latitude, bearing, speed in km/h and altitude in metres) and
 * carries it across Android Parcels. writeToParcel and the Parcel constructor handle the same six
 * fields in the same order, so any field change must be made in both.
 */
package org.fenberex.core.gps;

import android.os.Parcel;
import android.os.Parcelable;

public class MtGpsInfo implements Parcelable{
	private long time = 0;
	private double longitude = 0.0;
	private double latitude = 0.0;
	private int bearing = 0;// 方向
	private int speed = 0;// 速度 km/h
	private int altitude = 0;// 海拔高度 m
	
	/**
	 * Android looks up this public static CREATOR field when unparcelling.
	 */
	public static final Parcelable.Creator<MtGpsInfo> CREATOR = new GpsInfoCreator();

	/**
	 * Longitude comes before latitude, matching how GpsUploadTask passes them.
	 */
	public MtGpsInfo(long time, double longitude, double latitude, int bearing,
			int speed, int altitude) {
		super();
		this.time = time;
		this.longitude = longitude;
		this.latitude = latitude;
		this.bearing = bearing;
		this.speed = speed;
		this.altitude = altitude;
	}

	/**
	 * Every field defaults to 0, including bearing, unlike the -1 that GpsTracker uses for no
	 * bearing.
	 */
	public MtGpsInfo() {
	}
	
	public MtGpsInfo(Parcel in) {  
		this.time = in.readLong();
		this.longitude = in.readDouble();
		this.latitude = in.readDouble();
		this.bearing = in.readInt();
		this.speed = in.readInt();
		this.altitude = in.readInt();
    }  
	
	public long getTime() {
		return time;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setBearing(int bearing) {
		this.bearing = bearing;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}

	public int getBearing() {
		return bearing;
	}

	public int getSpeed() {
		return speed;
	}

	public int getAltitude() {
		return altitude;
	}
	
	/**
	 * 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "GpsInfo [time=" + time + ", lon=" + longitude + ", lat="
				+ latitude + ", bearing=" + bearing + ", speed=" + speed
				+ ", altitude=" + altitude + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(time);
		dest.writeDouble(longitude);
		dest.writeDouble(latitude);
		dest.writeInt(bearing);
		dest.writeInt(speed);
		dest.writeInt(altitude);
	}
}
