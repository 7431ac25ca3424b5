/*
 * Click handler for the overlay container built by TrafficMarkerClickListener; a click removes
 * that clicked view from the path view.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.view.View;

class MarkerDismissListener implements View.OnClickListener {

    final TrafficMarkerClickListener marker;

    MarkerDismissListener(TrafficMarkerClickListener marker) {
        this.marker = marker;
    }

    @Override public void onClick(View v) {
        marker.pathView.removeView(v);
    }
}
