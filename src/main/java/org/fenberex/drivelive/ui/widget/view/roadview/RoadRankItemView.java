package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.roadrank.io.RoadRankData;
import com.welberix.roadrank.io.RoadRankInfo;

import org.fenberex.drivelive.R;

/**
 * Builds one row of a road-rank list by inflating a layout and filling its icon, arrow, names,
 * time, length and speed from a RoadRankData entry. The constructor does all the work: style is
 * compared with 0 and with size - 1 to pick the row's visibility rules, and timeAll sets the time
 * text. The TT value chooses the icon colour and whether length and speed are filled in, while HT
 * adds a freeway logo. The inflated view is added as the only child at the end.
 */
public class RoadRankItemView extends LinearLayout {
    private RoadRankData roadRankData;
    private ImageView iconView;
    private ImageView arrowView;
    private TextView roadNameView;
    private TextView timeView;
    private TextView speedView;
    private TextView lengthView;
    private TextView startNameView;
    private ImageView flagView;

    public RoadRankItemView(Context context, int style, int timeAll, RoadRankData roadRankData, int size, RoadRankInfo info ) {
        super(context);
        this.roadRankData=roadRankData;

        // Inflated without a parent, then attached with addView at the end of the constructor.
        View content = LayoutInflater.from(context).inflate(R.layout.layout_rode_leveview,null);
        iconView = (ImageView) content.findViewById(R.id.road_item_img);
        arrowView = (ImageView) content.findViewById(R.id.road_item_arrow);
        startNameView = (TextView) content.findViewById(R.id.road_item_startname);
        roadNameView = (TextView) content.findViewById(R.id.road_item_roadname);
        timeView = (TextView) content.findViewById(R.id.road_item_time);
        lengthView = (TextView) content.findViewById(R.id.road_item_length);
        speedView = (TextView) content.findViewById(R.id.road_item_speed);
        flagView = (ImageView) content.findViewById(R.id.common_img);

        int trafficType = Integer.valueOf(roadRankData.getIR());
        String startName = info.getCurrent().getStartIN();
        String roadName = roadRankData.getIN();
        int timeTravle = roadRankData.getTT();


        // timeAll is treated as seconds and cut to whole minutes: 59 shows "<1min", 150 shows
        // "2min".
        if(timeAll<60){
            timeView.setText("<1min");
        }else {
            timeView.setText((timeAll / 60) + "min");
        }
        // The arrow, road name and time show only when style is not 0 and the parsed IR value
        // equals 1.
        if(style!=0 && trafficType==1){
            arrowView.setVisibility(VISIBLE);
            roadNameView.setVisibility(VISIBLE);
            roadNameView.setText(roadName);
            flagView.setVisibility(GONE);
            timeView.setVisibility(VISIBLE);
        }

        // Only the row whose style equals size - 1 shows the start name taken from info.
        if(style==size-1){
            startNameView.setVisibility(VISIBLE);
            startNameView.setText(startName);//设置最后一条路
        }
        if(timeTravle==3){
            int roadLength = roadRankData.getRL();
            // Rounds the length up to the next multiple of 50: 120 gives 120 + (50 - 20) = 150,
            // while 100 stays 100.
            int length = roadLength%50>0?roadLength+(50-roadLength%50):roadLength;
            lengthView.setText(length+"m");//设置中间的长度
            speedView.setText(roadRankData.getMS()+"km/h");//设置中间的速度
        }
        int flag = this.roadRankData.getHT();
        // The freeway logo is set when HT is 1, except for TT 4.
        if(timeTravle!=4&&flag == 1){//查看是否高速
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iconView.setImageResource(R.drawable.freeway_logo);
        }
        // TT picks the icon background: 1 red, 2 yellow, 3 orange, 4 grey, 5 blue; any other value
        // leaves the background as inflated.
        switch (this.roadRankData.getTT()){
            case 1:
                iconView.setBackgroundColor(getResources().getColor(R.color.state_red));
                break;
            case 2:
                iconView.setBackgroundColor(getResources().getColor(R.color.state_yellow));
                break;
            case 3:
                iconView.setBackgroundColor(getResources().getColor(R.color.state_orange));
                break;
            case 4:
                iconView.setBackgroundColor(getResources().getColor(R.color.state_grey));
                break;
            case 5:
                iconView.setBackgroundColor(getResources().getColor(R.color.state_blue));
                break;
            default:
        }
        addView(content);
    }
}
