/*
 * Loads the ad logo for the road-rank screen from the JSON reply of the location post made by
 * DkRoadRankFragment.showAd. The image goes into that fragment's distanceImage. On response code
 * "0" the JSON is parsed into an AdResponse and its content body becomes the image URL. When there
 * is no content, or the code is anything else, a null URI is passed to the image loader with the
 * default display options.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.fenberex.model.AdContent;
import org.fenberex.model.AdResponse;
import org.fenberex.drivelive.net.callback.JsonResponseListener;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;
import org.fenberex.drivelive.util.JsonUtils;

class AdLogoCallback extends JsonResponseListener {
    final DkRoadRankFragment fragment;

    AdLogoCallback(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJsonResult(String responseCode, JsonElement jo) {
        if (TextUtils.equals(responseCode, "0")) {
            AdContent adContent = JsonUtils.getGson().fromJson(jo, AdResponse.class).getContent();
            String logoUrl = null;
            if (adContent != null)
                logoUrl = adContent.getBody();
            ImageLoader.getInstance().displayImage(logoUrl, fragment.distanceImage, DisplayOptionsProvider.getDefaultOptions());
        } else {
            ImageLoader.getInstance().displayImage(null, fragment.distanceImage, DisplayOptionsProvider.getDefaultOptions());
        }
    }

}
