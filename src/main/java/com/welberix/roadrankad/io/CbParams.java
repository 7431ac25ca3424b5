/*
 * Stores one ad callback as a row of the cb_params table, keeping every value as a String. It is
 * built either from a NetworkUtils payload, which turns a callback into a storable record, or by
 * reflection from a RequestParams map. getRequestParams turns it back into such a map.
 * AdCube.postQueuedCb reads the fields back to rebuild the payload, and CbParamsDb uses time as
 * the row key for replacement and deletion.
 */
package com.welberix.roadrankad.io;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.welberix.library.RequestParams;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 用户广告接口回调参数表实体类
 */
@Table(name = "cb_params")
public class CbParams  implements Serializable ,Comparable<CbParams>{
	private static final long serialVersionUID = 1L;
	@Override
	public int compareTo(CbParams another) {
		// Orders by the time string lexically, which matches numeric order only for equal lengths:
		// "1234567890" sorts before "1234567891", but "99" sorts after "100". A null time on
		// either side throws NullPointerException.
		return getTime().compareTo(another.getTime());
	}
	/**
	 * Row id; both reflection paths skip it, so it is never copied to or from request parameters.
	 */
	private int id;
	
	/**广告素材ID*/
	private String aid;
	/**用户自定义ID*/
	private String cid;
	/**方向 整型*/
	private String dir;
	/**东经*/
	private String lat;
	/**北纬*/
	private String lng;
	/**SDK内部的ID*/
	private String mid;
	private String report;
	private String sign;
	/**速度*/
	private String speed;
	/**上报状态*/
	private String status;
	/**unix时间戳*/
	private String time;
	/**token*/
	private String token;
	/**音量*/
	private String vol;
	
	public CbParams() {}
	
	/**
	 * The request info's longitude goes into lat and its latitude into lng, which postQueuedCb
	 * reverses. With no request info, only cid, time, aid and mid are set.
	 */
	public CbParams(NetworkUtils networkUtils, String cid, String time, String sign) {
		setCid(cid);
		setTime(time);
		setAid(networkUtils.getToken());
		setMid(networkUtils.getSessionId());
		AdRequestInfo requestInfo = networkUtils.getRequestInfo();
		if(requestInfo!=null){
			setToken(requestInfo.getAccountId());
			setStatus(requestInfo.getRequestId());
			setLng(String.valueOf(requestInfo.getLatitude()));
			setLat(String.valueOf(requestInfo.getLongitude()));
			setSpeed(String.valueOf(requestInfo.getSpeed()));
			setDir(String.valueOf(requestInfo.getBearing()));
			setVol(String.valueOf(requestInfo.getAdType()));
		}
	}
	
	/**
	 * Assigns each non-static declared field except id from the map entry of the same name, so
	 * keys absent from the map leave null. Every such field must stay a String, because field.set
	 * with a String into another type throws an uncaught IllegalArgumentException. A null or empty
	 * map leaves the object blank.
	 */
	public CbParams(RequestParams requestParams){
		Field[] fields = getClass().getDeclaredFields();
		if(fields==null ||  fields.length==0) return ;
		Map<String, String> map = requestParams.getParamsList();
		if(map==null || map.isEmpty())return ;
		String value; String name;
		try {
			for (Field field : fields) {
				name = field.getName();
				if(TextUtils.equals("id", name))continue;
				if(Modifier.isStatic(field.getModifiers()))continue;
				value = map.get(name);
				field.setAccessible(true);
				field.set(this, value);
			}
		} catch (IllegalAccessException e) {
			
		}
	}
	
	public static CbParams create(RequestParams requestParams){
		return new CbParams(requestParams);
	}
	
	public static CbParams create(NetworkUtils networkUtils, String cid, String time, String sign){
		return new CbParams(networkUtils, cid, time, sign);
	}
	
	public String getAid() {
		return aid;
	}

	public String getCid() {
		return cid;
	}

	public String getDir() {
		return dir;
	}

	public int getId() {
		return id;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getMid() {
		return mid;
	}

	public String getReport() {
		return report;
	}
	
	/**
	 * Inverse of the map constructor: each non-static field except id is put under its own name.
	 * The String cast means a non-String field would throw ClassCastException.
	 */
	public RequestParams getRequestParams(){
		Field[] fields = getClass().getDeclaredFields();
		RequestParams requestParams = new RequestParams();
		if(fields!=null && fields.length>0){
			for (Field field : fields) {
				field.setAccessible(true);
				try {
					String name = field.getName();
					if(TextUtils.equals("id", name))continue;
					if(Modifier.isStatic(field.getModifiers()))continue;
					requestParams.put(name, (String) field.get(this));
				} catch (IllegalAccessException e) {
					;
				}
			}
		}
		return requestParams;
	}
	
	public String getSign() {
		return sign;
	}

	public String getSpeed() {
		return speed;
	}

	public String getStatus() {
		return status;
	}
	
	public String getTime() {
		return time;
	}
		
	public String getToken() {
		return token;
	}
	
	public String getVol() {
		return vol;
	}
	
	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
	
	public void setDir(String dir) {
		this.dir = dir;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setReport(String report) {
		this.report = report;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	public void setToken(String token) {
		this.token = token;
	}

	public void setVol(String vol) {
		this.vol = vol;
	}

	@Override
	public String toString(){
		return JSON.toJSONString(this);
	}
}
