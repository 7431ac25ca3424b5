/*
 * Handles the confirm button of the cache-clear dialog. It records an analytics event, starts the
 * asynchronous deletion, and closes the dialog.
 */
package org.fenberex.drivelive.ui.clearcache;

import android.content.DialogInterface;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

class CacheClearSureListener implements DialogInterface.OnClickListener {

    final CacheClearDialog owner;

    CacheClearSureListener(CacheClearDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.eventParams = new HashMap<>();
        owner.eventParams.put("click_DkClearCacheDialog_sure","确定清除缓存图片");
        AnalyticsUtil.recordEvent(owner.context,
                "DKUMENG_EVENT_CLEAR_CACHE_DIALOG_SURE",owner.eventParams);
        // The deletion starts before dismiss. The result action later calls owner.getContext,
        // which falls back to the application context once the fragment is detached.
        owner.clearCache();
        owner.dismiss();
    }
}
