/*
 * Handles failure of the ad-logo request made by DkRoadRankFragment.showAd. For any network
 * failure, whatever the status code, headers or body, it asks the image loader to show a null URI
 * in the fragment's distanceImage, the same call the success callback makes for a non-"0" code.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import org.fenberex.drivelive.net.callback.ErrorResponseListener;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;

class AdLogoErrorCallback extends ErrorResponseListener {
    final DkRoadRankFragment fragment;

    AdLogoErrorCallback(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(VolleyError error, int statusCode, Map<String, String> headers, String resString) {
        ImageLoader.getInstance().displayImage(null, fragment.distanceImage, DisplayOptionsProvider.getDefaultOptions());
    }
}
