/*
 * Starts a road search when the search box's keyboard action or Enter key fires. Before that it
 * logs an analytics event and stamps the last-operation time.
 */
package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new search editor action listener.
     *
     * @param enclosing the enclosing activity
     */
    SearchEditorActionListener(DkRoadRankMainActivity enclosing) {
        this.activity = enclosing;
    }

    /* (non-Javadoc)
     * @see android.widget.TextView.OnEditorActionListener#onEditorAction(android.widget.TextView, int, android.view.KeyEvent)
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Logging and the timestamp run for every editor action, including actions that do not
        // start a search.
        activity.map = new HashMap<String, String>();
        activity.map.put("setOnEditor_Action", "搜索路况（点击编辑完成后开始搜索)");
        AnalyticsUtil.recordEvent(activity, "DKUMENG_EVENT_EDT_SEARCH_ACTION", activity.map);

        activity.mTimeLastOperate = System.currentTimeMillis();
        // A search starts on the IME search action. With an unspecified action it starts only on
        // Enter key-down, so the matching key-up does not search again. The event may be null,
        // hence the check.
        boolean flag = actionId == EditorInfo.IME_ACTION_SEARCH
                || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    && event != null
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        if (flag) {
            String content = activity.searchEdit.getText().toString();
            activity.onSearchRoad(content,true);
        }

        // Only the actions that searched are consumed.
        return flag;
    }
}
