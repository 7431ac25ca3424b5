package org.fenberex.drivelive.ui.widget.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载（Universal Image Loader）的显示选项。
 */
public final class DisplayOptionsProvider {

    private static DisplayImageOptions options;
    private static DisplayImageOptions defaultOptions;

    private DisplayOptionsProvider() {
    }

    /** 头像：内存与磁盘缓存 */
    public static synchronized DisplayImageOptions getOptions() {
        if (options == null) {
            options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true).build();
        }
        return options;
    }

    /** 广告等图片：加载前先清空旧图 */
    public static synchronized DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder().cloneFrom(getOptions())
                    .resetViewBeforeLoading(true).build();
        }
        return defaultOptions;
    }
}
