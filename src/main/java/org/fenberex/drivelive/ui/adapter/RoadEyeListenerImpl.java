/*
 * Click handler for one page that moves the eye marker through the owning pager adapter and then
 * notifies that adapter's EyeChangeListener.
 */
package org.fenberex.drivelive.ui.adapter;

import android.view.View;

import org.fenberex.drivelive.ui.widget.view.roadview.OnItemClickListener;

class RoadEyeListenerImpl implements OnItemClickListener {

	final RoadSegmentPagerAdapter outer;
	final int position;
	
	RoadEyeListenerImpl(RoadSegmentPagerAdapter outer, int position){
		this.outer = outer;
		this.position = position;
	}
	
	@Override
	public void onItemClick(View v, int no) {
		// Segment numbers below 1 are ignored.
		if(no < 1) {
			return;
		}
		outer.updateEyes(position, no);
		outer.listener.onEyeChanged(position, no);
	}
}
