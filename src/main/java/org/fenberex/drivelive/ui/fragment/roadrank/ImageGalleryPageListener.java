/*
 * On every scroll callback of the ViewPager it runs the default handling, then invalidates the
 * gallery fragment's dotsContainer so it is redrawn during the swipe; a null container is skipped.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.support.v4.view.ViewPager;

class ImageGalleryPageListener extends ViewPager.SimpleOnPageChangeListener {
    final DkImageGalleryFragment galleryFragment;

    ImageGalleryPageListener(DkImageGalleryFragment fragment) {
        this.galleryFragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (galleryFragment.dotsContainer != null)
            galleryFragment.dotsContainer.invalidate();
    }

}
