/*
 * Callback that receives the summarised RoadInfo for a path together with the view's position.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

public interface RoadInfoChangeListener {
    void onRoadInfoChanged(int position, RoadInfo roadInfo);
}
