package org.fenberex.drivelive.ui.fragment.roadrank;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.fenberex.drivelive.ui.widget.view.TickListener;
import org.fenberex.drivelive.util.roadrank.RoadRankHelper;

/**
 * 每秒检查一次: 加载中显示第一张实景图; 所有路段的图都加载完后生成各方向的图片列表, 显示第一个方向的拥堵路段
 */
class RoadRankLoadCallback implements TickListener {
    final RoadRankPathFragment fragment;
    private String previewUrl;

    RoadRankLoadCallback(RoadRankPathFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick() {
        if (!RoadRankHelper.allTrue(fragment.picLoadedFlags)) {
            String url = RoadRankHelper.firstPictureUrl(fragment.rtrPicGroups.get(0));
            if (url != null && !url.equals(previewUrl)) {
                previewUrl = url;
                ImageLoader.getInstance().displayImage(url, fragment.previewImage);
            }
            return;
        }
        fragment.autoRefreshTimer.cancel();
        fragment.roadPathInfos = new ArrayList<>();
        for (int t = 0; t < fragment.rtrPicGroups.size(); t++) {
            fragment.roadPathInfos.add(RoadRankHelper.buildPictureList(fragment.rtrPicGroups.get(t)));
        }
        fragment.setLoading(false);
        fragment.selectTrendPage(0);
    }
}
