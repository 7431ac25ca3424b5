package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.support.v4.app.Fragment;

/**
 * Told by RoadRankFragmentManager before the right-hand fragment is replaced.
 */
public interface FragmentChangeListener {
    /**
     * @param previous the fragment visible until now, or null
     * @param next the fragment about to be shown
     */
    void onFragmentSwitched(Fragment previous, Fragment next);
}
