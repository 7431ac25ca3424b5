/*
 * Fills a list widget with rows that pair a name with a round avatar image, both taken by position
 * from two parallel lists. getView inflates the row layout only when no recycled view is passed
 * in. It caches the two child views in a NameImageHolder stored as the view tag, then sets the
 * name and either a default avatar or an image loaded through the shared ImageLoader. Every row
 * reports itself disabled, so rows only display data.
 */
package org.fenberex.drivelive.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.fenberex.core.log.StringUtils;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.widget.view.DkCircleImageView;

public class NameImageAdapter extends BaseAdapter {

	Context context;
	List<String> imageUrls;
	List<String> names;
	public NameImageAdapter(Context context, List<String> imageUrls, List<String> names) {
		this.context = context;
		this.imageUrls = imageUrls;
		this.names = names;
	}
	
	public String getImageUrl(int index) {
		return imageUrls.get(index);
	}
	
	@Override
	public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
	
	@Override
	public int getCount() {
		// The row count comes from imageUrls alone, so names must hold at least as many entries,
		// because getView reads names.get(position) for each row.
		return imageUrls.size() != 0 ? imageUrls.size():0;
	}

	@Override
	public Object getItem(int position) {
		return getImageUrl(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		NameImageHolder holder;
		if(view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.road_rank_player, null);
			holder = new NameImageHolder(this);
			holder.nameView = (TextView)view.findViewById(R.id.nameTV);
			holder.avatarView = (DkCircleImageView)view.findViewById(R.id.avatarIV);
			view.setTag(holder);
		} else {
			holder = (NameImageHolder)view.getTag();
		}
		holder.nameView.setText(names.get(position));
		
		// A blank URL shows the bundled default avatar instead of calling the loader.
		if(StringUtils.isBlank(imageUrls.get(position))){
			holder.avatarView.setImageResource(R.drawable.default_avatar);
		}
		else {
			ImageLoader.getInstance().displayImage(imageUrls.get(position), holder.avatarView);
		}
		return view;
	}
}
