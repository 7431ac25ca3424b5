/*
 * Supplies the pages of the fragment's personal-path pager, one DkBeatenPathView per path. Views
 * removed in destroyItem are kept in a map keyed by position, and instantiateItem takes them back
 * out for the same position. A page scrolled away and back is therefore rebound with setPosition
 * and setPersonalPath rather than rebuilt.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenberex.drivelive.data.response.roadrank.DkRspPersonalPath;
import org.fenberex.drivelive.ui.widget.view.roadview.DkBeatenPathView;

/**
 * Shows up to three personal paths, reusing removed page views.
 */
class PersonalPathPagerAdapter extends PagerAdapter {

    private List<DkRspPersonalPath> pages;
    /**
     * Holds at most one detached view per position; obtainView removes the entry it returns, so
     * the same cached view is not handed out twice.
     */
    private Map<Integer, View> viewCache;
    final DkRoadLineFragment fragment;

    public PersonalPathPagerAdapter(DkRoadLineFragment fragment, List pages) {
        this.fragment = fragment;
        this.pages = pages;
        this.viewCache = new HashMap<Integer, View>();
    }

    private View obtainView(int position) {
        View view = this.viewCache.remove(position);        // 获得缓存，避免重新创建
        if (view == null) {
            view = new DkBeatenPathView(fragment.getContext());
        }
        return view;
    }

    @Override
    public int getCount() {
        int i = this.pages == null ? 0 : this.pages.size();
        // Caps the page count at three: five paths give 3, two give 2, and a null list gives 0.
        return i <= 3 ? i : 3; // 最多显示三条路径
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions come from getCount, so this index stays below both three and the list size.
        DkRspPersonalPath personalPath = this.pages.get(position);

        View view = obtainView(position);

        DkBeatenPathView beatenPathView = (DkBeatenPathView) view;
        beatenPathView.setPosition(position);
        beatenPathView.setPersonalPath(personalPath);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        this.viewCache.put(position, (View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
