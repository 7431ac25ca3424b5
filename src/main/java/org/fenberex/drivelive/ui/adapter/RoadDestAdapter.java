/*
 * Lists destination entries, capped at two rows, each showing the end name, a trip description and
 * a whole-number percentage. Rows reuse a RoadDestHolder kept in the view tag.
 */
package org.fenberex.drivelive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.data.response.roadrank.DkRspDest;
import org.fenberex.drivelive.ui.fragment.roadrank.DkRoadLineFragment;
import org.fenberex.drivelive.util.NumberParser;

public class RoadDestAdapter extends ArrayAdapter<DkRspDest>{

	private LayoutInflater inflater;
	
	public RoadDestAdapter(Context context) {
		super(context, 0);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Caps the visible rows at two: 5 items give 2, 1 item gives 1, and an empty adapter gives 0.
	 */
	public int getCount() {
		int count = super.getCount();
		if(count <= 2) {
			return count;
		}
		return 2;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RoadDestHolder holder;
		if(view == null) {
			view = inflater.inflate(R.layout.road_rank_dest, null);
			holder = new RoadDestHolder(view);
			view.setBackgroundResource(R.drawable.road_rank_light_light);
			view.setTag(holder);
		} else {
			holder = (RoadDestHolder)view.getTag();
		}
		
		DkRspDest dest = getItem(position);
		holder.endView.setText(dest.getEndName());
		// The times string is parsed as an int, with 0 passed as the default, before the
		// description is built from start name, times and time bucket.
		holder.infoView.setText(DkRoadLineFragment.getWhatGotoInfo(dest.getStartName(),NumberParser.parseInt(dest.getTimes(), 0),dest.getTimeBucket()));
		double per = NumberParser.parseDouble(dest.getPercent(), 0.0);
		// The int cast truncates rather than rounds, so a percent of 67.9 shows as 67%.
		holder.percentView.setText((int)per + "%");
		return view;
	}
}
