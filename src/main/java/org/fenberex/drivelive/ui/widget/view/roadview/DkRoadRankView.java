/*
 * Shows a road-ranking panel of RoadRankItemView rows sized by segment length, plus a blue ball
 * that tracks the car along them. While attached to a window, the view is registered on the
 * default EventBus and bound to DkRoadRankService. RoadRankInfo events reach processRoadInfo,
 * which rebuilds the rows and totals. Location events reach drawCar, which weights the car_space
 * spacer by the distance left to the end of the route. Both share roadRankDataList and
 * trafficTotalLength, so drawCar does nothing until processRoadInfo has filled the list and added
 * rows, and both return early while getRoadRankAd is null or reports cleared data.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.library.LogUtil;
import com.welberix.roadrank.io.JWD;
import com.welberix.roadrank.io.LatLonUtil;
import com.welberix.roadrank.io.RoadRankData;
import com.welberix.roadrank.io.RoadRankInfo;
import com.welberix.roadrank.io.RoadRankTxt;
import com.welberix.roadrankad.io.AdCubeContent;
import com.welberix.roadrankad.io.RoadRankAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.RoadRankBinder;
import org.fenberex.drivelive.service.RoadRankText;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@TargetApi(11)
public class DkRoadRankView extends LinearLayout {
    private LogUtil mLog = new LogUtil("RoadRankView");
    /**
     * Supplies the RoadRankAd read by getRoadRankAd and receives the spoken messages from TTS;
     * while it is null, both processing methods return without drawing.
     */
    RoadRankBinder roadRankBinder;
    /**
     * Segments in the order RoadRankInfo delivers them; processRoadInfo reverses the list only
     * while building rows and restores the order at the end, but may rewrite segment lengths and
     * points in between.
     */
    List<RoadRankData> roadRankDataList;
    private boolean mDebug = false;
    /**
     * The same instance goes to bindService on attach and to unbindService on detach.
     */
    private ServiceConnection conn = new RoadRankConnection(this);
    private LinearLayout scrollViewlinearLayout;
    private RoadRankItemView roadSegment;
    private ImageView mainroadImage;
    private TextView currentThisRoadName;
    private TextView crossNeedTime;
    /**
     * Sum of every segment's PT for the current route; each row receives this total minus the PT
     * accumulated up to and including its own segment.
     */
    private int needTime;
    private LinearLayout neeTimeLayout;
    private TextView noSpeedLength;
    private LinearLayout speedListLayout;
    private TextView noSpeedTime;
    private TextView maxSpeed;
    private ImageView blueBallImageView;
    private LinearLayout maxSpeedLayout;
    private LinearLayout car_linearLayout;
    private TextView car_space;
    private int TrafficType;
    private TextView currentcityName;
    /**
     * Sum of segment RL values; it is car_linearLayout's weight sum and the upper clamp for the
     * spacer weight in drawCar.
     */
    private int trafficTotalLength;
    /**
     * Raised for the body of drawCar and cleared in a finally block, so an exception while drawing
     * still clears it.
     */
    private boolean flag_drawcar = false;
    /**
     * Together with trafficNameIndex, lets the debug announcement in drawCar speak a segment name
     * once and rearm when the matched segment changes.
     */
    private int trafficNameIndex;
    private boolean isTrafficName = false;
    /**
     * Equatorial radius of the WGS 84 ellipsoid in metres, so both distance helpers return metres.
     */
    private static final double EARTH_RADIUS = 6378137;

    public DkRoadRankView(Context context) {
        this(context, null);
    }

    public DkRoadRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(createRoadRankView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Haversine great-circle distance between two points given in degrees, longitude first. Two
     * points one degree of latitude apart on one meridian give 2·asin(sin 0.5°) = 0.017453 rad,
     * which times the radius is about 111319.5 m.
     */
    public static double GetDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double difference = radLat1 - radLat2;
        double mdifference = rad(lon1) - rad(lon2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(mdifference / 2), 2)));
        distance = distance * EARTH_RADIUS;
        // Rounds the result to four decimal places of a metre.
        distance = Math.round(distance * 10000) / 10000.0;
        return distance;
    }

    /**
     * Forwards text to the bound service only while the binder is alive; otherwise the message is
     * dropped.
     */
    private void TTS(String message) {
        if (null != roadRankBinder && roadRankBinder.isBinderAlive()) {
            roadRankBinder.postRoadRankMessage(message);
        }
    }

    /**
     * Inflates the panel without a parent (the constructor adds it at full size) and keeps the
     * child views that the event handlers update later.
     */
    private View createRoadRankView() {
        View contentView = LayoutInflater.from(getContext()).inflate(
                2130968666, null);
        scrollViewlinearLayout = (LinearLayout) contentView.findViewById(R.id.scroll_roadname_linearlayout);
        currentThisRoadName = (TextView) contentView.findViewById(R.id.line_name);
        crossNeedTime = (TextView) contentView.findViewById(R.id.cross_need_time);
        neeTimeLayout = (LinearLayout) contentView.findViewById(R.id.nee_time_layout);
        speedListLayout = (LinearLayout) contentView.findViewById(R.id.speedlistlayout);
        noSpeedTime = (TextView) contentView.findViewById(R.id.noSpeedTime);
        noSpeedLength = (TextView) contentView.findViewById(R.id.noSpeedLength);
        maxSpeed = (TextView) contentView.findViewById(R.id.maxSpeed);
        mainroadImage = (ImageView) contentView.findViewById(R.id.line_image);
        blueBallImageView = (ImageView) contentView.findViewById(R.id.blueball);
        maxSpeedLayout = (LinearLayout) contentView.findViewById(R.id.maxSpeedLayout);
        car_linearLayout = (LinearLayout) contentView.findViewById(R.id.car_linearlayout);
        car_space = (TextView) contentView.findViewById(R.id.car_space);
        return contentView;
    }

    /**
     * Positions the blue ball. It finds the segment the location lies in, adds the distance to
     * that segment's point to the RL of every later segment, and uses the total as the spacer's
     * weight. With RL 300, 500 and 200 (total 1000) and the car in the second segment 120 from its
     * point, dig = 120 + 200 = 320, so the spacer takes 320/1000 of car_linearLayout.
     */
    private synchronized void drawCar(Location location) {
        RoadRankAd roadRankAd = getRoadRankAd();
        if (null == roadRankAd||roadRankAd.getIsClearData()||null==roadRankDataList||roadRankDataList.isEmpty()) {
            return;
        }

        // No rows means processRoadInfo has not built this route yet, so there is nothing to
        // position against.
        if (0 == scrollViewlinearLayout.getChildCount()) {
            return;
        }
        flag_drawcar = true;
        try {
        DecimalFormat df = new DecimalFormat("0.000000");
        double location_longtitude = location.getLongitude();
        double location_latitude = location.getLatitude();

        int size = roadRankDataList.size() - 1;
        int index = -1;
        // Takes the first segment that RoadRankTxt.judgeIsInTheWay accepts; when none does, the
        // last segment is used.
        for (int i = 0; i <= size; i++) {
            if (true == RoadRankTxt.judgeIsInTheWay(location, roadRankDataList.get(i))) {
                index = i;
                break;
            }
        }
        if (-1 == index) {
            index = size;
        }
        // Distance from the car to the matched segment's IL/IB point, cast to int.
        int dig = (int) LatLonUtil.getDistance(location.getLongitude(), location.getLatitude(), roadRankDataList.get(index).getIL(),
                roadRankDataList.get(index).getIB());
        // Debug only: speaks the upcoming segment name once the car is under 50 from its point.
        if (true == mDebug) {
            if (dig < 50 && !isTrafficName) {
                isTrafficName = true;
                trafficNameIndex = index;
                TTS("前方是" + roadRankDataList.get(index).getIN());
            }
            if (trafficNameIndex != index) {
                isTrafficName = false;
            }
        }
        // Adds the full RL of every segment after the matched one, giving the distance left to the
        // end of the list.
        for (int j = index + 1; j <= size; j++) {
            dig = dig + roadRankDataList.get(j).getRL();
        }
        // Zero size with a weight lets car_linearLayout, whose weight sum is trafficTotalLength,
        // size the spacer purely by its share.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                0);
        logTxt(String.valueOf(dig) + "/" + String.valueOf(trafficTotalLength));
        // Clamps the weight to 0..trafficTotalLength so the spacer never claims more than the
        // whole container.
        params.weight = (dig > trafficTotalLength) ? trafficTotalLength : ((dig < 0) ? 0 : dig);
        car_space.setLayoutParams(params);
        blueBallImageView.setVisibility(View.VISIBLE);
        } finally {
            flag_drawcar = false;
        }
    }

    private void errorTxt(String message) {
        mLog.e(message);
    }

    /**
     * Spherical law of cosines distance, using 57.2958 as degrees per radian; unlike GetDistance,
     * the result is not rounded.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double LatitudeR1;
        double LatitudeR2;
        // Identical points return 0 at once instead of going through acos.
        if (longitude1 == longitude2 && latitude1 == latitude2) {
            return 0.0;
        } else {
            LatitudeR1 = latitude1 / 57.2958;
            LatitudeR2 = latitude2 / 57.2958;
            // Math.min keeps the acos argument at or below 1, because rounding can push it
            // slightly above 1 for near-identical points, and acos would then return NaN.
            return (EARTH_RADIUS * Math.acos(Math.min(1.0, (Math.sin(LatitudeR1) * Math.sin(LatitudeR2))
                    + (Math.cos(LatitudeR1) * Math.cos(LatitudeR2) * Math.cos((longitude1 - longitude2) / 57.2958)))));
        }
    }

    private void logTxt(String message) {
        mLog.i(message);
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Converts pixels to density-independent pixels, adding 0.5 before truncation to round; at
     * density 2, 15 px gives 7.5 + 0.5, which truncates to 8.
     */
    public static int toDip(Context context, float pxVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * Inverse of toDip with the same rounding; at density 1.5, 10 dp gives 15 + 0.5, which
     * truncates to 15.
     */
    public static int toPx(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * Null whenever no binder is held, which both processing methods treat as nothing to draw.
     */
    public RoadRankAd getRoadRankAd() {
        return roadRankBinder == null ? null : roadRankBinder.getRoadRankAd();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach keep the subscriber methods active only
        // while the view is in a window; BIND_AUTO_CREATE creates the service if it is not
        // running.
        EventBus.getDefault().register(this);
        getContext().bindService(new Intent(getContext(), DkRoadRankService.class), conn,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes both steps of onAttachedToWindow in the same order.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        getContext().unbindService(conn);

    }

    /**
     * Replaces the blue ball's image with the ad logo, cached in memory and on disk; the same
     * drawable is shown while loading, on failure or for an empty URI. Null content or an empty
     * logo URL leaves the image unchanged.
     */
    @Subscribe
    public void onGetAdCubeContent(AdCubeContent adCubeContent) {
        if (null != adCubeContent && !TextUtils.isEmpty(adCubeContent.getLogoUrl())) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisc(true)
                    .showImageOnFail(2130837720)
                    .showImageForEmptyUri(2130837720)
                    .showImageOnLoading(2130837720).build();
            ImageLoader.getInstance().displayImage(adCubeContent.getLogoUrl(), blueBallImageView, options);
        }
    }

    /**
     * Receives every String posted on the default bus and only logs it.
     */
    @Subscribe
    public void onGetJsonString(String message) {
        logTxt("onGetJsonString=" + message);
    }

    @Subscribe
    public void onGetRoadRankInfo(RoadRankInfo roadRankInfo) {
        processRoadInfo(roadRankInfo);
    }

    @Subscribe
    public void onGetRoadRankTxt(RoadRankText roadRankText) {
        roadRankText.getAid();
        roadRankText.getType();
        roadRankText.getText();
    }

    /**
     * Location events from the bus go through processLocation, which calls drawCar directly.
     */
    @Subscribe
    public void onLocationChanged(Location location) {
        processLocation(location);
    }

    public void processLocation(Location location) {
        drawCar(location);
    }


    /**
     * Rebuilds the panel for a new route. It reverses the segments, sets the title, traffic-type
     * image and total time, adjusts segment points against straight-line distance, adds one
     * weighted row per segment, then restores the original order for drawCar. Being synchronized
     * like drawCar, the two never run at once on this view.
     */
    public synchronized void processRoadInfo(RoadRankInfo roadRankInfo) {
        RoadRankAd roadRankAd = getRoadRankAd();
        if (null == roadRankAd || true == roadRankAd.getIsClearData()) {
            return;
        }
        if (null == roadRankInfo) {
            return;
        }
        while (true == flag_drawcar) {
            logTxt("###################");
        }
        // With an empty or missing list, the method returns before any view changes, so the old
        // rows stay; drawCar then stops moving the ball, because the list it reads is now empty.
        roadRankDataList = roadRankInfo.getTraffic().getRoadSegment();
        if (null == roadRankDataList || 0 == roadRankDataList.size()) {
            return;
        }
        // Totals restart because the rows and weights are rebuilt from scratch; the ball stays
        // hidden until the next drawCar shows it.
        trafficTotalLength = 0;
        needTime = 0;
        blueBallImageView.setVisibility(View.INVISIBLE);
        scrollViewlinearLayout.removeAllViewsInLayout();
        // After the reversal, index 0 is the last delivered segment, which supplies the title and
        // the traffic type.
        Collections.reverse(roadRankDataList);
        neeTimeLayout.setVisibility(View.VISIBLE);
        currentThisRoadName.setText(roadRankDataList.get(0).getIN());
        currentThisRoadName.setVisibility(View.VISIBLE);
        TrafficType = roadRankDataList.get(0).getTT();
        // Traffic types 1 to 5 each pick a drawable; any other value keeps whatever image was set
        // before.
        switch (TrafficType) {
            case 1:
                mainroadImage.setImageResource(2130837595);
                break;
            case 2:
                mainroadImage.setImageResource(2130837597);
                break;
            case 3:
                mainroadImage.setImageResource(2130837596);
                break;
            case 4:
                mainroadImage.setImageResource(2130837594);
                break;
            case 5:
                mainroadImage.setImageResource(2130837593);
                break;
        }
        mainroadImage.setVisibility(View.VISIBLE);
        int size = roadRankDataList.size() - 1;
        for (int i = 0; i <= size; i++) {
            needTime += roadRankDataList.get(i).getPT();
        }
        // Point adjustment needs the current location as the far end of the last segment, so
        // without one it is skipped.
        Location location = getRoadRankAd().getCurrentLocation();
        if (null!=location) {
            for (int i = 0; i < roadRankDataList.size(); i++) {
                int realLength = roadRankDataList.get(i).getRL();
                double location_A_Longtitude = roadRankDataList.get(i).getIL();
                double location_A_Latitude = roadRankDataList.get(i).getIB();
                double location_B_Longtitude;
                double location_B_Latitude;
                // End point B is the next segment's point, or the current location for the last
                // segment.
                if (i <= roadRankDataList.size() - 2) {
                    location_B_Longtitude = roadRankDataList.get(i + 1).getIL();
                    location_B_Latitude = roadRankDataList.get(i + 1).getIB();
                } else {
                    location_B_Longtitude = getRoadRankAd().getCurrentLocation().getLongitude();
                    location_B_Latitude = getRoadRankAd().getCurrentLocation().getLatitude();
                }
                double distance = GetDistance(location_A_Longtitude, location_A_Latitude, location_B_Longtitude, location_B_Latitude);
                double dislength = distance - realLength;
                // When the straight-line distance exceeds the segment's RL by more than 100,
                // segment i's point becomes JWD.GetJWDB from A along the A-to-B angle with the
                // excess divided by 1000. The excess is then added to the previous segment's RL.
                // RL 400 and distance 650 give an excess of 250: GetJWDB gets 0.25, and segment
                // i-1 grows by 250. Index 0 is never moved, since it has no previous segment.
                if (dislength > 100 && i > 0) {
                    JWD jwb_A = new JWD(location_A_Longtitude, location_A_Latitude);
                    JWD jwb_B = new JWD(location_B_Longtitude, location_B_Latitude);
                    JWD des = JWD.GetJWDB(location_A_Longtitude, location_A_Latitude, dislength / 1000, JWD.angle(jwb_A, jwb_B));
                    roadRankDataList.get(i - 1).setRL(roadRankDataList.get(i - 1).getRL() + (int) (dislength));
                    roadRankDataList.get(i).setIL(des.m_Longitude);
                    roadRankDataList.get(i).setIB(des.m_Latitude);
                }
            }
        }
        // speedTime accumulates PT row by row, so needTime - speedTime is the time left after each
        // row's segment.
        int speedTime = 0;
        boolean isMaxSpeed = false;
        for (int i = 0; i < roadRankDataList.size(); i++) {
            speedTime = speedTime + roadRankDataList.get(i).getPT();
            // Any segment of traffic type 3 makes the max-speed layout visible.
            if (3 == roadRankDataList.get(i).getTT()) {
                isMaxSpeed = true;
            }
            int length = roadRankDataList.get(i).getRL();
            roadSegment = new RoadRankItemView(getContext(), i, needTime - speedTime, roadRankDataList.get(i),
                    roadRankDataList.size(), roadRankInfo);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, 0);
            // Row height follows RL as a weight, and the same lengths sum into trafficTotalLength;
            // rows with RL 0 or less wrap their content so they still appear.
            params.weight = length;
            trafficTotalLength = trafficTotalLength + length;
            if (length <= 0) {
                params.height = LayoutParams.WRAP_CONTENT;
            }
            roadSegment.setLayoutParams(params);
            scrollViewlinearLayout.addView(roadSegment);
        }
        // Puts the spacer weight in drawCar on the same scale as the summed row lengths.
        car_linearLayout.setWeightSum(trafficTotalLength);
        if (true == isMaxSpeed) {
            maxSpeedLayout.setVisibility(View.VISIBLE);
        } else {
            maxSpeedLayout.setVisibility(View.INVISIBLE);
        }
        // Integer division: 150 gives "2min", and totals under 60 show "<1min".
        if (needTime >= 60) {
            crossNeedTime.setText(needTime / 60 + "min");
        } else {
            crossNeedTime.setText("<1min");
        }
        // Restores delivery order, which drawCar relies on when summing the segments after the
        // matched one.
        Collections.reverse(roadRankDataList);
    }
}
