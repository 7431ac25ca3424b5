package org.fenberex.drivelive.ui.fragment.settings;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

/**
 * Back button of WebAgreementFragment: logs an analytics event, then pops the back stack of the activity's
 * support fragment manager.
 */
class BackClickListener implements View.OnClickListener {
    final WebAgreementFragment fragment;

    BackClickListener(WebAgreementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("click_com_title_back", "退出WebView");
        AnalyticsUtil.recordEvent(fragment.getActivity(), "DKUMENG_EVENT_LLY_OUT_BACKVIEW", eventParams);
        // fragment.getActivity() must be non-null when the click arrives.
        fragment.getActivity().getSupportFragmentManager().popBackStackImmediate();
    }
}
