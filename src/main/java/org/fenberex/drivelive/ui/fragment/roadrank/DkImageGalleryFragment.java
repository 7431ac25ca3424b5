/*
 * Shows a horizontally paged image gallery whose pager is narrowed to half the screen width, so
 * neighbouring pages stay visible around the current one. Once the activity exists,
 * onActivityCreated finds the pager and dot container in the activity's view tree, fills
 * imageResIds, sizes the pager, and hands this fragment to an adapter and a page listener. The
 * image ids, dot container and touch listener are package-visible or public, so those helper
 * objects can reach them through the fragment they are given. setImageBrightness tints an
 * ImageView by adding a fixed offset to each colour channel.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.fenberex.drivelive.R;

public class DkImageGalleryFragment extends Fragment {
    /**
     * Stays null until onActivityCreated fills it with five drawable ids.
     */
    int[] imageResIds = null;

    /**
     * 设置图片亮度
     *
     * @param view       imageview
     * @param brightness 亮度
     */

    final void setImageBrightness(ImageView view, int brightness) {
        // The 4x5 matrix keeps R, G, B and alpha unchanged and adds brightness in the offset
        // column of the three colour rows. For example, brightness 40 turns a red value of 100
        // into 140; results are clamped to 0..255, so negative values darken.
        ColorMatrix matrix = new ColorMatrix();
        matrix.set(new float[]{1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0});
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    LinearLayout dotsContainer;

    public View.OnTouchListener touchListener = new ImageTouchListener(this);

    private ViewPager galleryPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_image, container, false);
    }

    int pageWidth = 0; //the width of a single image in gallery

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up through the activity rather than the fragment's own view, so these ids must
        // exist in the activity's hierarchy by the time this runs.
        galleryPager = (ViewPager) getActivity().findViewById(R.id.vp_gallery_pager);
        dotsContainer=(LinearLayout)getActivity().findViewById(R.id.ll_dots_guide);
        imageResIds = new int[]{R.drawable.ic_photo_test, R.drawable.ic_photo_test, R.drawable.ic_photo_test, R.drawable.ic_photo_test, R.drawable.ic_photo_test};

        // Half the screen width: a 1080-pixel-wide display gives (int)(1080 * 2.5 / 5) = 540.
        pageWidth = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 2.5f / 5);

        //set pager layouut
        galleryPager.measure(1, 1);
        ViewGroup.LayoutParams layoutParams=galleryPager.getLayoutParams();
        // A pager without layout params gets new ones with the computed width and full parent
        // height; otherwise only the width is changed.
        if (layoutParams==null){

            layoutParams=new ViewGroup.LayoutParams(pageWidth,ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            layoutParams.width=pageWidth;
        }
        galleryPager.setLayoutParams(layoutParams);
        // Keeps up to four pages on each side alive, so all five images can stay created at once.
        galleryPager.setOffscreenPageLimit(4);
        galleryPager.setPageMargin(20);

        galleryPager.setAdapter(new ImagePagerAdapter(DkImageGalleryFragment.this));
        //add listener
        galleryPager.addOnPageChangeListener(new ImageGalleryPageListener(this));

    }




}
