/*
 * Supplies ViewPager pages that each show one road picture, an ad image with its label, and an
 * index such as 3/8. The adapter keeps the picture list data and one optional ad response.
 * instantiateItem inflates a fresh page for each position, loads the road picture and the ad body
 * image asynchronously, builds a RoadLabel for the angle ad view, and records the page in views.
 * destroyItem only detaches the page from the pager.
 */
package org.fenberex.drivelive.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.widget.view.roadview.DkAngleAdView;
import org.fenberex.drivelive.ui.widget.view.roadview.RoadLabel;
import org.fenberex.drivelive.util.StringUtil;
import org.fenberex.drivelive.util.roadrank.PictureListData;
import org.fenberex.model.AdResponse;

public class RoadAdPagerAdapter extends PagerAdapter {

	private Context context;
	private AdResponse adInfo;
	PictureListData adData;
	private List<View> views;
	public RoadAdPagerAdapter(Context context, PictureListData adData, AdResponse adInfo) {
		this.context = context;
		this.adData = adData;
		this.adInfo = adInfo;
		// views is pre-filled with one null per picture so that views.set(position, ...) in
		// instantiateItem works for any valid position.
		views = new ArrayList<View>(adData.urls.size());
		for(int i = 0; i < adData.urls.size(); i++) {
			views.add(null);
		}
	}
	
	@Override
	public int getCount() {
		return adData.urls == null ? 0:adData.urls.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.roadview_item, null);
		// The road picture falls back to default_road when its URL is empty or loading fails, and
		// shows default_background while it loads.
		ImageView img = (ImageView)view.findViewById(R.id.picture);
		//异步加载图片
		ImageLoader.getInstance().displayImage(adData.urls.get(position), img,
				new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.showImageForEmptyUri(R.drawable.default_road)
				.showImageOnFail(R.drawable.default_road)
				.showImageOnLoading(R.drawable.default_background)
				.build());
		
		TextView tv = (TextView)view.findViewById(R.id.indexView);
		TextView nav = (TextView)view.findViewById(R.id.message);
		ImageView adImg = (ImageView)view.findViewById(R.id.roadad);
		DkAngleAdView adView = (DkAngleAdView)view.findViewById(R.id.adView);
		

		RoadLabel label = new RoadLabel();
		// Both branches set the same divider colour on the label; only a non-blank ad title
		// changes the label text.
		if(adInfo != null && adInfo.getContent() != null) {
			ImageLoader.getInstance().displayImage(adInfo.getContent().getBody(), adImg, 
					new DisplayImageOptions.Builder()
			    	.cacheInMemory(true)
			    	.cacheOnDisc(true)
			    	.build());
			label.setType(context.getResources().getColor(R.color.dk_road_rank_divider));
			if(StringUtil.isNotBlank(adInfo.getContent().getTitle())) {
				label.setLabel(adInfo.getContent().getTitle());
			} else {
				label.setLabel(null);
			}
		} else {
			label.setType(context.getResources().getColor(R.color.dk_road_rank_divider));
			label.setLabel(null);
		}
		
		adView.setRoadLabel(label);
		// The advice message is shown only for a picture with a blank URL while ad content exists,
		// and it appends the formatted ad title when that title is non-blank.
		if(StringUtil.isBlank(adData.urls.get(position)) && adInfo != null && adInfo.getContent() != null) {
			nav.setVisibility(View.VISIBLE);
			String title = context.getResources().getString(R.string.road_advice_title);
			if(StringUtil.isNotBlank(adInfo.getContent().getTitle())) {
				title = title + String.format(context.getResources().getString(R.string.road_advice_content), 
						adInfo.getContent().getTitle());
			}
			nav.setText(title);
		} else {
			nav.setVisibility(View.GONE);
		}
		
		int indexNo = adData.picIndexes.get(position);
		int countNo = adData.picCounts.get(position);
		// picIndexes holds zero-based indexes, so an index of 2 with a count of 8 displays 3/8.
		tv.setText(String.valueOf(indexNo + 1) + "/" + String.valueOf(countNo));
		container.addView(view);
		views.set(position, view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}
}
