/*
 * Turns a segment list and the vehicle's location into traffic texts to be spoken. The first call
 * after construction scans the segments once. It finds the car's segment and the first run of slow
 * or jammed segments from there, with that run's counts and lengths. Later calls move the current
 * index forward as the car passes segment points and choose one status: out of range (8), left
 * range (1), approaching (4), passing (3) or left the run (2). Each call clears and returns the
 * same list, which is also the list handed to the listener.
 */
package com.welberix.roadrank.io;

import android.location.Location;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 路况状态服务<br/>
 * ------------------------------------------------------------<br/>
 * 8.不在数据范围内<br/>
 * 1.驶出范围<br/>
 * 2.已驶出拥堵路段<br/>
 * 3.经过拥堵路段<br/>
 * 4.未经过拥堵路段<br/>
 * ------------------------------------------------------------<br/>
 * 流程：<br/>
 * 匹配是否行驶在请求数据路段方位路线上 --> 不在路线上，则驶出范围<br/>
 * 在路线上 --> 是否有即将满足拥堵状态的路线 --> 无符合则无拥堵<br/>
 * 有拥堵路段，是否进入了拥堵路段 --> 未进入则未经过拥堵<br/>
 * 进入拥堵路段，是否驶出了之前的匹配拥堵状态的路线 --> 未驶出则经过拥堵<br/>
 * 驶出则驶出拥堵路段<br/>
 * ------------------------------------------------------------<br/>
 */
public class RoadRankTxt extends RoadRankBase {
	/**
	 * Whole numbers for metres and for whole kilometres.
	 */
	private static DecimalFormat integerFormat = new DecimalFormat("0");
	/**
	 * One decimal; it is used only for 1 km or more, so the integer part is never empty.
	 */
	private static DecimalFormat decimalFormat = new DecimalFormat(".0");

	private OnRoadRankTxtListener listener;
	private List<RoadRankData> roadSegments = null;
	private List<String> resultTexts = null;
	
	/**
	 * First index of the slow or jammed run at or after the car's segment, or -1 when there is
	 * none.
	 */
	private int firstJamIndex = -1;
	/**
	 * Last index of that run. Once set, later runs are ignored by the scan.
	 */
	private int jamEndIndex = -1;
	private int totalLength = 0;
	/**
	 * Set only during the reset scan, then moved forward one step at a time.
	 */
	private int currentIndex = -1;
	/**
	 * jamCount and slowCount count only segments inside the run.
	 */
	private int jamCount = 0;
	private int slowCount = 0;
	
	/**
	 * When true, the next eligible call speaks once about the run. It is re-armed each time the
	 * index reaches firstJamIndex or beyond.
	 */
	private boolean needSummary;
	/**
	 * Keeps the out-of-range text from repeating on every call.
	 */
	private boolean outOfRangeNotified = false;

	//是否需要初始化参数
	private boolean needReset = false;
	//最大路段
	private int maxIndex = -1;
	//拥堵路段长度
	private int jamLength = 0;
	//缓行路段长度
	private int slowLength = 0;
	//经过拥堵路段时未通告的次数
	private int passCount = 0;
	//是否通告
	private boolean notifySpan = false;

	//北东用偏差	    
	private static int northEastBound = 45;
    /**
     * Heading sectors: east is (45,135], south is (135,225], west is (225,315], and north is above
     * 315 or at most 45.
     */
    private static int southEastBound = 135;
    private static int southWestBound = 225;	    
    private static int northWestBound = 315;

	/**
	 * The list is kept by reference. needReset makes the first getRoadRankTxt call run the full
	 * scan.
	 */
	public RoadRankTxt(List<RoadRankData> roadSegment, RoadRankInfo rInfo) {
		super("RoadRankTxt");
		this.roadSegments = roadSegment;// 路路况数据
		this.resultTexts = new ArrayList<String>();// 结果
		this.needReset = true;// 初始化参数
	}

	/**
	 * Events are dropped when no listener is set.
	 */
	private void notifyListener(int what, List<String> warnTexts) {
		if (null != listener)
			listener.onRequireInfo(what, warnTexts);
	}

	/**
	 * Below 1 km the value rounds up to a multiple of 50 m, so 730 gives 750米. From 1 km on, whole
	 * kilometres show no decimal (2000 gives 2公里); otherwise DecimalFormat's half-even rounding
	 * applies, so 1250 gives 1.2公里.
	 */
	public static String getUnitText(float meters) {
		String number = "0";
		String unit = "米";
		if (meters >= 0 && meters < 1000) {
			if (meters % 50 > 0) {
				meters += 50 - meters % 50;
			}
			number = integerFormat.format(meters);// 小于1公里则不显示小数点 米
		} else {
			if (meters % 1000 == 0)// 1000米是1公里则不显示小数点
				number = integerFormat.format(meters / 1000F);
			else
				number = decimalFormat.format(meters / 1000F);// 不是整公里数则显示小数点
																// 公里
			unit = "公里";
		}
		return new StringBuilder(number).append(unit).toString();
	}

	/**
	 * Returns true while the segment's point is not behind the car in its heading sector. For
	 * example, at bearing 90 a car east of the point has passed it, so the result is false. The
	 * bearing is cut to an int, and Android reports 0 when there is none, which counts as north.
	 */
	public static boolean judgeIsInTheWay(Location location, RoadRankData item) {
		double mLongitude = location.getLongitude();
		double mLatitude = location.getLatitude();
		int mBearing = (int) location.getBearing();
		double longitude = item.getIL();
		double latitude = item.getIB();
		boolean inWay = false;
        if (mBearing > northEastBound && mBearing <= southEastBound) {
            if(mLongitude > longitude)inWay = true;//东
        } else if (mBearing > southEastBound && mBearing <= southWestBound) {
            if(mLatitude < latitude)inWay = true;//南
        } else if (mBearing > southWestBound && mBearing <= northWestBound) {
            if(mLongitude < longitude)inWay = true;//西
        } else if (mBearing > northWestBound || mBearing <= northEastBound) {
            if(mLatitude > latitude)inWay = true;//北
        }
		return !inWay;
	}

	public List<String> getRoadRankTxt(Location location) {
		// The list is reused, so a caller holding an earlier result sees it emptied.
		resultTexts.clear();
		// notifySpan is true only on the reset call, so a passing message at reset is spoken at
		// once.
		notifySpan = needReset;
		
		if (needReset) {//初始化参数
			outOfRangeNotified = false;
			needReset = false;
			firstJamIndex = -1;// 初始拥堵路段索引
			jamEndIndex = -1;// 拥堵路段结束的索引
			totalLength = 0;// 拥堵路段总长度
			currentIndex = -1;// 车辆对应的路段索引
			jamCount = 0;// 拥堵路段数
			slowCount = 0;// 缓行路段数
			needSummary = true;// 总结拥堵路段
			maxIndex = -1;
			jamLength = 0;
			slowLength = 0;

			boolean jam = false;
			int i = 0;
			// One pass through the list: it finds the first segment the car has not passed, then
			// gathers the first contiguous run of TT 2 or 3 from that segment on.
			for (; i < roadSegments.size(); i++) {
				// 根据经纬度定位到当前路段
				if (-1 == currentIndex && judgeIsInTheWay(location, roadSegments.get(i))) {
					currentIndex = i;// 根据经度纬度找到当前位置在路段中的索引
					// maxIndex is -1 during the reset, so this only records the index.
					if (currentIndex < maxIndex) {// 设置当前最大索引位置
						currentIndex = maxIndex;
					} else {
						maxIndex = currentIndex;
					}
				}
				
				if (-1 == jamEndIndex) {
					if (2 == roadSegments.get(i).getTT() || 3 == roadSegments.get(i).getTT()) {// 是否缓行，拥堵
						totalLength += roadSegments.get(i).getRL();
						// Segments before the car add only to totalLength; continue skips the
						// counts and the jam and slow lengths.
						if (-1 == currentIndex)// current未定位继续找到拥堵路段
							continue;
						if (-1 == firstJamIndex) {
							firstJamIndex = i;
						}
						if (roadSegments.get(i).getTT() == 3) {
							jamCount++;
						} else {
							slowCount++;
						}
						jam = true;
					} else {
						// The first segment that is neither slow nor jammed after the run closes
						// it at the previous index. A normal segment before any run does nothing.
						if (jam) {
							jamEndIndex = i - 1;
							jam = false;
						}
					}
					
					if (3 == roadSegments.get(i).getTT()) {// 拥堵长度
						jamLength += roadSegments.get(i).getRL();
					}
					
					if (2 == roadSegments.get(i).getTT()) {// 缓行长度
						slowLength += roadSegments.get(i).getRL();
					}
				}
			}
			
			// A run that reaches the end of the list has no closing segment. For example, with 5
			// segments and 3 and 4 jammed, the run is 3..4.
			if (-1 != firstJamIndex && -1 == jamEndIndex) {
				jamEndIndex = i - 1;// 最后一个拥堵路段
			}
		}

		// The index is located only on the reset call, so this branch recurs on every later call
		// but is spoken only once.
		if (-1 == currentIndex) {
			if (!outOfRangeNotified) {
				outOfRangeNotified = true;
				resultTexts.add("不在数据范围");
				notifyListener(8, resultTexts);// 未找到当前位置在路段中的索引，不在数据范围内
			}
		} else {
			// The car has passed the current point, so the index moves forward one segment per
			// call, even if several points were passed.
			if (!judgeIsInTheWay(location, roadSegments.get(currentIndex))) {// 不在当前路线
				// Past the last segment the data no longer covers the car. This message is sent on
				// every such call.
				if (currentIndex + 1 >= roadSegments.size()) {
					resultTexts.add("驶出范围");
					notifyListener(1, resultTexts);
					return resultTexts;// 驶出范围
				}
				
				currentIndex++;
				// maxIndex keeps the index from moving back.
				if (currentIndex < maxIndex) {// 设置当前最大索引位置
					currentIndex = maxIndex;
				} else {
					maxIndex = currentIndex;
				}
				
				// With no run, firstJamIndex is -1 and this is true, but the check below returns
				// before anything is spoken.
				if (currentIndex >= firstJamIndex) {// 已到达拥堵路段
					needSummary = true;
				}
			}
			
			// Silent once the car is more than one segment past the run. Exactly jamEndIndex + 1
			// falls through to the left-the-run message.
			if (-1 != jamEndIndex && currentIndex > jamEndIndex + 1) {
				return resultTexts;// 已驶出拥堵
			}
			if (-1 == firstJamIndex) {// 无拥堵
				return resultTexts;
			}
			
			if (needSummary) {
				needSummary = false;
				// currentIndex is at least 0, so firstJamIndex is at least 1 here. For example,
				// with the run at 3..5 and the car at 1, the text names segments 2 to 5.
				if (currentIndex < firstJamIndex) {// 将要经过拥堵
					StringBuffer stringBuffer = new StringBuffer("前方");
					stringBuffer.append(roadSegments.get(firstJamIndex - 1).getIN());
					stringBuffer.append("到").append(roadSegments.get(jamEndIndex).getIN());
					stringBuffer.append("有");
					if (jamCount > 0 && slowCount <= 0) {// 只存在拥堵路段
						stringBuffer.append("拥堵,");
						stringBuffer.append("长度").append(getUnitText(jamLength));
					}
					
					if (slowCount > 0 && jamCount <= 0) {// 只存在缓行路段
						stringBuffer.append("缓行,");
						stringBuffer.append("长度").append(getUnitText(slowLength));
					}
					
					if (jamCount > 0 && slowCount > 0) {// 存在拥堵路段和缓行路段
						stringBuffer.append("拥堵和缓行,");
						stringBuffer.append("其中拥堵长度").append(getUnitText(jamLength));
					}
					
					int totalPassSecond = 0;
					// Time is counted to the last segment, not to the run's end. The current
					// segment uses the distance to its point over AS when AS > 0; for example, 500
					// m at AS 36 gives 500*3600/1000/36 = 50 s. Every other segment adds its PT.
					for (int i = currentIndex; i < roadSegments.size(); i++) {// 计算到达最后索引的时间(秒)
						if (i == currentIndex) {
							if (roadSegments.get(currentIndex).getAS() <= 0){// 基础时长 
								totalPassSecond += roadSegments.get(currentIndex).getPT();
							}else{// 距离/平均车速
								totalPassSecond += (int) LatLonUtil.getDistance(location.getLongitude(), location.getLatitude(),
										Double.valueOf(roadSegments.get(currentIndex).getIL()),
										Double.valueOf(roadSegments.get(currentIndex).getIB())) * 3600 / 1000 / roadSegments.get(currentIndex).getAS();
							}
						} else {
							totalPassSecond += roadSegments.get(i).getPT();
						}
					}
					
					// Under 60 s no time is spoken, and minutes are truncated, so 150 s gives 2分钟.
					if (totalPassSecond >= 60) {// 大于等于一分钟
						stringBuffer.append("预计到达").append(roadSegments.get(roadSegments.size() - 1).getIN()).append("需要");
						stringBuffer.append(new StringBuilder(String.valueOf(totalPassSecond / 60)).append("分钟").toString());
					}
					
					resultTexts.add(stringBuffer.toString());
					notifyListener(4, resultTexts);// 将要经过拥堵(未进入拥堵路段)
				} else if (currentIndex <= jamEndIndex) {// 正在经过拥堵
					// passCount never resets. Outside the reset call, only the first passing call
					// speaks; for example, moving into segments 3, 4 and 5 of a run speaks only at
					// 3.
					if (!notifySpan) {// 避免频繁播报
						passCount++;
						if (2 > passCount) {
							notifySpan = true;
						}
					}
					
					if (notifySpan) {// 避免频繁播报
						notifySpan = false;
						StringBuilder onRoadStatus = new StringBuilder();
						if (jamCount > 0) {
							onRoadStatus.append("拥堵");
						}
						
						if (slowCount > 0) {
							onRoadStatus.append("缓行");
						}
						
						onRoadStatus.append("路段");
						// Distance to the point of the run's last segment, rounded up to 50 m, so
						// 1230 gives 1250, which getUnitText turns into 1.2公里.
						int distanceLeft = (int) LatLonUtil.getDistance(
								location.getLongitude(), 
								location.getLatitude(),
								Double.valueOf(roadSegments.get(jamEndIndex).getIL()),
								Double.valueOf(roadSegments.get(jamEndIndex).getIB()));
						if (distanceLeft % 50 > 0) {
							distanceLeft += 50 - distanceLeft % 50;
						}
						
						StringBuilder text = new StringBuilder("正在经过");
						text.append(onRoadStatus.toString()).append("距离驶出该");
						text.append(onRoadStatus.toString()).append("还有").append(getUnitText(distanceLeft));
						text.append("驶出位置位于").append(roadSegments.get(jamEndIndex).getIN());
						int totalPassSecond = 0;
						// Same current-segment rule as above, but the sum stops at jamEndIndex.
						for (int i = currentIndex; i < jamEndIndex + 1; i++) {// 计算通过时间
							if (i == currentIndex) {
								if (roadSegments.get(currentIndex).getAS() <= 0){
									totalPassSecond += roadSegments.get(currentIndex).getPT();
								}else{
									totalPassSecond += (int) LatLonUtil.getDistance(location.getLongitude(), location.getLatitude(),
											Double.valueOf(roadSegments.get(currentIndex).getIL()),
											Double.valueOf(roadSegments.get(currentIndex).getIB())) * 3600 / 1000 / roadSegments.get(currentIndex).getAS();
								}
							} else {
								totalPassSecond += roadSegments.get(i).getPT();
							}
						}
						
						if (totalPassSecond >= 60) {
							text.append("预计通过时间").append(totalPassSecond / 60).append("分钟");
						}
						resultTexts.add(text.toString());
						notifyListener(3, resultTexts);// 正在经过拥堵
					}
				} else {
					// Only the last run segment's TT picks the wording: 2 reads as slow, and
					// anything else as jammed.
					if (roadSegments.get(jamEndIndex).getTT() == 2) {
						resultTexts.add("已驶出缓行路段");
					} else {
						resultTexts.add("已驶出拥堵路段");
					}
					notifyListener(2, resultTexts);// 已驶出拥堵

				}
			}
		}
		return resultTexts;
	}

	public void setRoadRankTxtListener(OnRoadRankTxtListener listener) {
		this.listener = listener;
	}
}
