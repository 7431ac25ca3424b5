package org.fenberex.drivelive.ui.fragment.roadrank;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One ImageView page per picture of the gallery; each reacts to touch through the fragment's
 * touch listener.
 */
class ImagePagerAdapter extends PagerAdapter {
    final DkImageGalleryFragment fragment;

    ImagePagerAdapter(DkImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.imageResIds == null ? 0 : fragment.imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(fragment.imageResIds[position]);
        imageView.setOnTouchListener(fragment.touchListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
