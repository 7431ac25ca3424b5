/*
 * Carries one voice prompt's metadata, together with the AmrFileSplitter that holds its split
 * audio and a processing status. The metadata covers position, trigger and expiry distances,
 * direction and speed lists, and a content description. Only status is read and written under the
 * object's lock; every other field is plain, so sharing them across threads needs outside
 * synchronization.
 */
package org.fenberex.core.data;

import java.util.List;

public class MtMediaInfo {

    //语音提示类型
    private int type;

    //语音文件唯一标识
    private String bizid;

    //地图级别
    private int level;

    /**
     * 提示音的开关
     */
    private String shutup;

    //经度
    private double longitude;

    //纬度
    private double latitude;

    /**
     * 预警提示距离
     */
    private double distance;

    /**
     * 失效距离
     */
    private double invalidDis;

    /**
     * 信息返回播放类型
     */
    private int tipType;

    /**
     * 回传标记
     */
    private int autoReply;

    /**
     * 方向
     */
    private List<Double> direction;

    /**
     * 速度数组
     */
    private List<Double> speed;

    // 携带的媒体内容
    private MtContent content;
    
    private AmrFileSplitter audio;

    /**
     * The only field with synchronized accessors, so a status set on one thread is seen by another
     * thread calling getStatus.
     */
    private int status;
    
	public synchronized int getStatus() {
		return status;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public synchronized void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Stores the caller's list itself, and getDirection hands back the same object, so edits on
	 * either side are shared.
	 */
	public void setDirection(List<Double> direction) {
		this.direction = direction;
	}

	public void setAudio(AmrFileSplitter audio) {
		this.audio = audio;
	}

	public AmrFileSplitter getAudio() {
		return audio;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setSpeed(List<Double> speed) {
		this.speed = speed;
	}

	public String getBizid() {
		return bizid;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public int getLevel() {
		return level;
	}

	public void setInvalidDis(double invalidDis) {
		this.invalidDis = invalidDis;
	}

	public String getShutup() {
		return shutup;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getDistance() {
		return distance;
	}

	public double getInvalidDis() {
		return invalidDis;
	}

	public List<Double> getDirection() {
		return direction;
	}

	public List<Double> getSpeed() {
		return speed;
	}

	public MtContent getContent() {
		return content;
	}

	/**
	 * Leaves out audio and status, so they never appear in logs built from this string.
	 */
	@Override
	public String toString() {
		return "MtMediaInfo [bizid=" + bizid + ", level=" + level + ", type="
				+ type + ", shutup=" + shutup + ", longitude=" + longitude
				+ ", latitude=" + latitude + ", distance=" + distance
				+ ", invalidDis=" + invalidDis + ", tipType=" + tipType
				+ ", autoReply=" + autoReply + ", direction=" + direction
				+ ", speed=" + speed + ", content=" + content + "]";
	}
}
