/*
 * Handles a tap on one of the historical route tabs. It switches the fragment's path pager to that
 * page, and for positions 0 to 2 it records an analytics event whose one-entry map also replaces
 * the fragment's shared map field.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

/**
 * 历史路况点击
 */
class ApproachClickListener implements View.OnClickListener {

    /**
     * Zero-based tab index, used both as the pager page and to pick the analytics event; positions
     * above 2 only move the pager.
     */
    private final int position;
    final DkRoadLineFragment fragment;

    ApproachClickListener(DkRoadLineFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The bounds check skips paging when the adapter has fewer pages, for example position 2
        // with only two paths loaded.
        if (fragment.mPathPager != null && fragment.mPathPager.getAdapter() != null
                && position < fragment.mPathPager.getAdapter().getCount()) {
            fragment.mPathPager.setCurrentItem(position);
        }

        if (position == 0) {//路径1
            fragment.map = new HashMap<>();
            fragment.map.put("click_org_roadrank_approach0", "途径一");
            AnalyticsUtil.recordEvent(fragment.getActivity(), "DKUMENG_EVENT_LLY_ROADRANK_APPROACH0",
                    fragment.map);
        } else if (position == 1) {//路径2
            fragment.map = new HashMap<>();
            fragment.map.put("click_org_roadrank_approach1", "途径二");
            AnalyticsUtil.recordEvent(fragment.getActivity(), "DKUMENG_EVENT_LLY_ROADRANK_APPROACH1",
                    fragment.map);
        } else if (position == 2) {//路径3
            fragment.map = new HashMap<>();
            fragment.map.put("click_org_roadrank_approach2", "途径三");
            AnalyticsUtil.recordEvent(fragment.getActivity(), "DKUMENG_EVENT_LLY_ROADRANK_APPROACH2",
                    fragment.map);
        }
    }

}
