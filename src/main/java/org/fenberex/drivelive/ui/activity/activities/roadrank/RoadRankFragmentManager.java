/*
 * Switches the activity's right_module_container between four fragments, each created on its first
 * request and reused afterwards. Each show method first reports the currently visible fragment and
 * the target to an optional FragmentChangeListener, then replaces the container contents. The road
 * list fragment is refreshed in place with loadData when it is already visible. The static helpers
 * find the first visible fragment in the support fragment manager and treat null as not visible.
 */
package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.fragment.base.VoiceAskFragment;
import org.fenberex.drivelive.ui.fragment.roadrank.DkRoadLineFragment;
import org.fenberex.drivelive.ui.fragment.roadrank.DkRoadRankFragment;
import org.fenberex.drivelive.ui.fragment.roadrank.RoadRankPathFragment;
import org.fenberex.drivelive.util.DkLogUtil;

public class RoadRankFragmentManager {


    private FragmentActivity activity;
    /**
     * These fields stay null until the matching show method runs, so the getters can return null.
     */
    private DkRoadLineFragment roadLineFragment;
    private RoadRankPathFragment roadListFragment;
    private VoiceAskFragment homeFragment;
    private DkRoadRankFragment roadRankFragment;

    public RoadRankFragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the first fragment whose isVisible is true. The result is null when the list is null
     * or nothing is visible, and null entries are skipped by isFragmentVisible.
     */
    public static Fragment findVisibleFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (isFragmentVisible(fragment)) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Null-tolerant, so callers can pass a fragment that was never created.
     */
    public static boolean isFragmentVisible(android.support.v4.app.Fragment fragment) {
        return fragment != null && fragment.isVisible();
    }

    public DkRoadRankFragment getRoadRankFragment() {
        return roadRankFragment;
    }

    /**
     * The callback fires before the visibility check, so it may report the same instance as both
     * source and target.
     */
    public void showRoadListFragment(String auth_path, String locLat, FragmentChangeListener callback) {
        if (roadListFragment == null) {
            roadListFragment = new RoadRankPathFragment();
        }
        if (callback != null) {
            callback.onFragmentSwitched(findVisibleFragment(activity), roadListFragment);
        }
        DkLogUtil.info("refresh Fragment ");
        boolean visible = isFragmentVisible(roadListFragment);
        // When not visible, locLat goes under "param" and auth_path under "type" before the
        // replace is committed.
        if (!visible) {
            Bundle param = new Bundle();
            param.putString("param", locLat);
            param.putString("type", auth_path);
            roadListFragment.setArguments(param);
            FragmentTransaction offerTransaction = activity.getSupportFragmentManager().beginTransaction();
            offerTransaction.replace(R.id.right_module_container, roadListFragment);
            offerTransaction.commit();
        } else {
            // When already visible, no transaction is made and the fragment reloads with the new
            // values.
            roadListFragment.loadData(locLat, auth_path);
        }
    }

    /**
     * Replaces the container even if the home fragment is already showing.
     */
    public void showHomeFragment(FragmentChangeListener callback) {
        if (homeFragment == null) {
            homeFragment = new VoiceAskFragment();
        }
        if (callback != null) {
            callback.onFragmentSwitched(findVisibleFragment(activity), homeFragment);
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.right_module_container, homeFragment);
        transaction.commit();
    }

    public DkRoadLineFragment getRoadLineFragment() {
        return roadLineFragment;
    }

    /**
     * Also used by initListeners as the first fragment shown.
     */
    public void showRoadLineFragment(FragmentChangeListener callback) {
        if (roadLineFragment == null) {
            roadLineFragment = new DkRoadLineFragment();
        }
        if (callback != null) {
            callback.onFragmentSwitched(findVisibleFragment(activity), roadLineFragment);
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.right_module_container, roadLineFragment);
        fragmentTransaction.commit();
    }

    /**
     * Unlike the other show methods, this one commits with commitAllowingStateLoss, so it does not
     * throw after state is saved, but the change can be lost on restore.
     */
    public void showRoadRankFragment(FragmentChangeListener callback) {
        if (roadRankFragment == null) {
            roadRankFragment = new DkRoadRankFragment();
        }
        if (callback != null) {
            callback.onFragmentSwitched(findVisibleFragment(activity), roadRankFragment);
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.right_module_container, roadRankFragment);
        fragmentTransaction.commitAllowingStateLoss();

    }


}
