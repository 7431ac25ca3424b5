/*
 * Receives recognised speech text and logs an analytics event. When a result arrives, it puts the
 * first result in the search box and searches for it.
 */
package org.fenberex.drivelive.ui.activity.activities.roadrank;

import java.util.HashMap;
import java.util.List;

import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.speech.TextListener;

class SearchResultCallback implements TextListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new search result callback.
     *
     * @param activity the enclosing activity
     */
    SearchResultCallback(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see org.fenberex.speech.TextListener#onResult(java.util.List)
     */
    @Override
    public void onResult(List<String> txt) {
        activity.map = new HashMap<String, String>();
        activity.map.put("home_commons_search_edit", "搜索路况(说出路段名开始搜索)");
        AnalyticsUtil.recordEvent(activity, "DKUMENG_EVENT_HOME_COMMONS_SEARCH_EDIT", activity.map);
        // A null or empty list changes nothing, though the event above is still logged. The search
        // passes false, while the typed search passes true.
        if (txt != null && !txt.isEmpty()) {
            activity.searchEdit.setText(txt.get(0));
            String roadName = txt.get(0).toString();
            activity.onSearchRoad(roadName, false);
        }
    }
}
