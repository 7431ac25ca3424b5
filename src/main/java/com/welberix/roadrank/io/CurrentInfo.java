/*
 * Mutable holder for nine road and location values: county, city, road name and level, startIN,
 * startIR, cityVols, dir and speed. Each value has a plain getter and setter pair, with no checks,
 * defaults or derived values.
 */
package com.welberix.roadrank.io;

public class CurrentInfo {
    /**
     * String fields stay null until their setter runs, while the int fields start at 0, so a
     * reader cannot tell an unset int from a real zero.
     */
    private String countyName;
    private String cityName;
    private int roadLevel;
    private String startIN;
    private int startIR;
    private String roadName;
    private int cityVols;
    private int dir;
    private int speed;
    
  
	public String getCityName() {
		return cityName;
	}
	public int getCityVols() {
		return cityVols;
	}
	public String getCountyName() {
		return countyName;
	}
	public int getDir() {
		return dir;
	}
	public int getRoadLevel() {
		return roadLevel;
	}
	public String getRoadName() {
		return roadName;
	}
	public int getSpeed() {
		return speed;
	}
	public  String getStartIN() {
		return startIN;
	}
	public int getStartIR() {
		return startIR;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCityVols(int cityVols) {
		this.cityVols = cityVols;
	}
	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}
	public void setDir(int dir) {
		this.dir = dir;
	}
	public void setRoadLevel(int roadLevel) {
		this.roadLevel = roadLevel;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	public void setStartIN(String startIN) {
		this.startIN = startIN;
	}
	public void setStartIR(int startIR) {
		this.startIR = startIR;
	}
	
}
