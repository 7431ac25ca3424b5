/*
 * Supplies ViewPager pages, one for each list of road segments, and each page draws its segments,
 * their names and an eye marker. instantiateItem inflates the page, hands the segments and a span
 * to the road and name views, stores the page's eye view in eyeViews, and attaches a
 * RoadEyeListenerImpl for that page. A click calls updateEyes, which places the clicked page's eye
 * and sets every other recorded eye to position -1, before the EyeChangeListener is told.
 */
package org.fenberex.drivelive.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.data.response.roadrank.DkRspRoadSegment;
import org.fenberex.drivelive.ui.widget.view.roadview.DkRoadRealityClickableView;
import org.fenberex.drivelive.ui.widget.view.roadview.DkRoadRealityEyeView;
import org.fenberex.drivelive.ui.widget.view.roadview.DkRoadRealityNameView;
import org.fenberex.drivelive.util.DkLogUtil;

public class RoadSegmentPagerAdapter extends PagerAdapter {

	private Context context;
	private List<List<DkRspRoadSegment>> segments;
	private List<DkRoadRealityEyeView> eyeViews;
	
	EyeChangeListener listener;
	
	public RoadSegmentPagerAdapter(Context context, List<List<DkRspRoadSegment>> segments, EyeChangeListener listener) {
		this.context = context;
		this.segments = segments;
		this.listener = listener;
		// eyeViews starts with one null per page so that set(position, ...) works; the entry stays
		// null for a page not yet instantiated.
		eyeViews = new ArrayList<DkRoadRealityEyeView>(segments.size());
		for(int i = 0;i < segments.size(); i++) {
			eyeViews.add(null);
		}
	}

	/**
	 * With several pages every page spans 6; with a single page the span is its segment count
	 * minus one, so 5 segments give 4.
	 */
	private int getSpan(int pageIndex) {
		int span = 6;
		if(segments.size() > 1) {
			span = 6;
		} else {
			span = segments.get(pageIndex).size() - 1;
		}
		return span;
	}
	
	@Override
	public int getCount() {
		return segments == null ? 0 : segments.size();
	}


	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		DkLogUtil.error("instantiateItem ");
		View view = LayoutInflater.from(context).inflate(R.layout.road_rank_reality_item, null);
		DkRoadRealityClickableView roadView = (DkRoadRealityClickableView)view.findViewById(R.id.roadRealityView);
		DkRoadRealityNameView roadNames = (DkRoadRealityNameView)view.findViewById(R.id.roadNameView);
			
		roadView.setSegments(segments.get(position), getSpan(position));
		//设置road name
		ArrayList<String> names = new ArrayList<String>();
		for(int i = 0;i < segments.get(position).size();i++) {
			names.add(segments.get(position).get(i).getIN());
		}
		// The name view gets span + 1 slots, one more than the span given to the road view.
		roadNames.setNames(names, getSpan(position) + 1);
		container.addView(view);
		//设置回调
		DkRoadRealityEyeView eye = (DkRoadRealityEyeView)view.findViewById(R.id.imageView1);
		eyeViews.set(position, eye);
		roadView.setOnRoadClickListener(new RoadEyeListenerImpl(this,position));
		return view;
	}
	
	/**
	 * 点击事件回调
	 * @param page 被点击的页面
	 * @param no 被点击的路段序号
	 */
	public void updateEyes(int page, int no) {
		
		for(int i = 0;i < eyeViews.size();i++) {
			if(eyeViews.get(i) == null) {
				DkLogUtil.error("null refresh eye");
				continue;
			}
			if(i == page) {
				//修正数据，使eye显示在正确位置
				float pro = (1.0F/getSpan(page));
				float ret = (no - 0.5F) * pro;
				eyeViews.get(page).setPosition(ret);
				continue;
			}
			//无效位置
			eyeViews.get(i).setPosition(-1.0F);
		}
	}
	

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}
}
