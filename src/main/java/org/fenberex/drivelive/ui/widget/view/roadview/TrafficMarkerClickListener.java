/*
 * Click handler for a traffic marker on DkBeatenPathView that opens a full-size overlay. The
 * overlay holds a translucent grey mask and a copy of the marker, the lamp, placed at the marker's
 * position and colored by colorLevel. Clicking anywhere on the overlay removes it through
 * MarkerDismissListener.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.fenberex.drivelive.data.response.roadrank.DkRspPath;

class TrafficMarkerClickListener implements View.OnClickListener {

    final DkBeatenPathView pathView;

    final DkRspPath.Traffic.TrendInfo.RoadTraffic traffic;
    final int trafficType, lastType;
    final int colorLevel;

    TrafficMarkerClickListener(DkBeatenPathView pathView, DkRspPath.Traffic.TrendInfo.RoadTraffic traffic, int colorLevel, int type, int lastType) {
        this.pathView = pathView;
        this.traffic = traffic;
        this.colorLevel = colorLevel;
        this.trafficType = type;
        this.lastType = lastType;
    }

    @Override public void onClick(View v) {

        FrameLayout container = new FrameLayout(pathView.getContext());
        // The container fills the path view so that the mask covers everything and catches clicks.
        pathView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View mask = new View(pathView.getContext());
        mask.setBackgroundColor(Color.argb(0xcc, 0x33, 0x33, 0x33));
        container.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // When HT is 1 the lamp is an ImageView that carries an image; otherwise it is a plain
        // colored View.
        View lamp = traffic.getHT() == 1 ? new ImageView(pathView.context) : new View(pathView.context);
        lamp.setBackgroundColor(pathView.getResources().getColor(DkBeatenPathView.getTrafficColorRes(colorLevel)));
        if (traffic.getHT() == 1) {
            ImageView imgView = ((ImageView) lamp);
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // One of two image resources is chosen, depending on whether this marker's type equals
            // lastType.
            imgView.setImageResource(trafficType == lastType ? 2130903099 : 2130903055);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(v.getWidth(), v.getHeight());
        // The parent's offset is added to the marker's own, so the copy lands where the marker
        // appears when it sits one level deep in the path view.
        params.setMargins(v.getLeft() + ((View) v.getParent()).getLeft(), v.getTop() + ((View) v.getParent()).getTop(), 0, 0);
        container.addView(lamp, params);

        // The listener is set on the container, so the clicked view passed to
        // MarkerDismissListener is the whole overlay, and mask and lamp are removed together.
        container.setOnClickListener(new MarkerDismissListener(this));
    }
}
