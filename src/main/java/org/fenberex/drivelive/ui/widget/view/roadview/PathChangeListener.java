/*
 * Callback that receives a newly loaded path together with the view's position.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import org.fenberex.drivelive.data.response.roadrank.DkRspPath;

public interface PathChangeListener {
    void onPathChanged(int position, DkRspPath path);
}
