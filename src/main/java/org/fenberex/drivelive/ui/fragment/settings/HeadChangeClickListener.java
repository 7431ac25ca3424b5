/*
 * Records an analytics event for a head-change tap, then opens the photo picker.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

class HeadChangeClickListener implements View.OnClickListener {
    final DkSettingsUserInfoFragment fragment;

    HeadChangeClickListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A fresh map replaces any earlier parameters, so only this event's key is sent.
        fragment.eventParams = new HashMap<>();
        fragment.eventParams.put("click_change_head", "更换头像");
        AnalyticsUtil.recordEvent(fragment.getActivity(), "DKUMENG_EVENT_FLY_CNAHGE_HEAD",
                fragment.eventParams);
        fragment.showPhotoPicker();
    }
}
