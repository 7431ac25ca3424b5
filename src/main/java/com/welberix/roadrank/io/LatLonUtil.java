/*
 * Static helpers for coordinate maths: getAround builds a latitude/longitude bounding box around a
 * point, and getDistance gives the great-circle distance in metres, with an overload that takes
 * two Location objects.
 */
package com.welberix.roadrank.io;

import android.location.Location;

public class LatLonUtil {
    /**
     * 获取距离某经纬度的指定范围，相对某定位点，一个矩形区域
     *
     * @param lat 维度
     * @param lon 经度
     * @param raidus 半径
     * @return 范围的最大最小经纬度结果
     */
    public static double[] getAround(double lat, double lon, int raidus){
        Double latitude = lat;
        Double longitude = lon;

        // This is radius units per degree of latitude, about 111293.6, so a raidus of 1000 gives a
        // radiusLat of about 0.00899 degrees.
        Double degree = (24901 * 1609) / 360.0;
        double raidusMile = raidus;

        Double dpmLat = 1 / degree;
        Double radiusLat = dpmLat * raidusMile;
        Double minLat = latitude - radiusLat;
        Double maxLat = latitude + radiusLat;

        // A degree of longitude covers less ground as cos(lat) falls, so at latitude 60 radiusLng
        // comes out twice radiusLat.
        Double mpdLng = degree * Math.cos(latitude * 0.017453292500000002);
        Double dpmLng = 1 / mpdLng;
        Double radiusLng = dpmLng * raidusMile;
        Double minLng = longitude - radiusLng;
        Double maxLng = longitude + radiusLng;
        return new double[]{minLat,minLng,maxLat,maxLng};

    }
    
    /*获取距离*/
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
	    double ns1, ns2;
	    double distance = 0.0;

	    if (lng1 == lng2 && lat1 == lat2) {
	       return 0.0;
	    } else {
	   // 角度转换为弧度
	     ns1 = lat1/57.2958;
	     ns2 = lat2/57.2958;
	     // Math.min clamps rounding results above 1, which would make acos return NaN, and
	     // multiplying the angle by 6378137 gives metres.
	     distance = Math.acos(Math.min(1.0, Math.sin(ns1) * Math.sin(ns2) + 
	                         Math.cos(ns1) * Math.cos(ns2) *
	                         Math.cos((lng1 - lng2) / 57.2958))) * 6378137;
	    }
    
      return distance;
	}
    
    public static double getDistance(Location locO, Location locT) {
    	// Longitude is passed first to match the order of the four-argument overload.
    	return getDistance(locO.getLongitude(),locO.getLatitude(),locT.getLongitude(),locT.getLatitude());
    }
    
   
}
