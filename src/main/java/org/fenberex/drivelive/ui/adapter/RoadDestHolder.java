/*
 * Looks up the end-name, info and percent text views of a destination row once, at construction,
 * so RoadDestAdapter can refill them each time the row is reused.
 */
package org.fenberex.drivelive.ui.adapter;

import android.view.View;
import android.widget.TextView;

import org.fenberex.drivelive.R;

public class RoadDestHolder extends BaseHolder {
	public TextView endView;
	public TextView infoView;
	public TextView percentView;
	
	public RoadDestHolder(View view) {
		super(view);
		endView = (TextView)view.findViewById(R.id.road_rank_end);
		infoView = (TextView)view.findViewById(R.id.road_rank_info);
		percentView = (TextView)view.findViewById(R.id.road_rank_percent);
	}
}
