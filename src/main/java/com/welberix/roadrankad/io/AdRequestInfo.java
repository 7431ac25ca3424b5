/*
 * Plain holder for an ad request's parameters: request and account ids, ad type, longitude and
 * latitude as doubles, and bearing and speed as ints. There is no validation, and fields left
 * unset stay at Java's zero or null.
 */
package com.welberix.roadrankad.io;

public final class AdRequestInfo {
	private String requestId;
	private String accountId;
	private int adType;
	private double longitude;
	private double latitude;

	/**
	 * Whole numbers here, while Location reports bearing and speed as floats; any rounding is up
	 * to the caller.
	 */
	private int bearing;
	private int speed;


	public AdRequestInfo() {
		super();
	}

	public final String getAccountId() {
		return this.accountId;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setSpeed(int speed) {
		this.speed = speed;
	}

	public final void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public final String getRequestId() {
		return this.requestId;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setBearing(int bearing) {
		this.bearing = bearing;
	}

	public final void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public final double getLatitude() {
		return this.latitude;
	}

	public final void setAdType(int adType) {
		this.adType = adType;
	}

	public final double getLongitude() {
		return this.longitude;
	}

	public final int getSpeed() {
		return speed;
	}


	public final int getBearing() {
		return this.bearing;
	}

	public final int getAdType() {
		return this.adType;
	}
}
