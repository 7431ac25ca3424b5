/*
 * Handles the cancel button of the cache-clear dialog. It logs an analytics event through the
 * dialog's shared eventParams and context fields, then dismisses the dialog without deleting
 * anything.
 */
package org.fenberex.drivelive.ui.clearcache;

import android.content.DialogInterface;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

class CacheClearCancelListener implements DialogInterface.OnClickListener {

    final CacheClearDialog owner;

    CacheClearCancelListener(CacheClearDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.eventParams = new HashMap<>();
        owner.eventParams.put("click_DkClearCacheDialog_cancel", "取消清除缓存图片");
        // owner.context holds only what CacheClearDialog.getContext last read from the fragment;
        // it is not set anywhere else.
        AnalyticsUtil.recordEvent(owner.context,
                "DKUMENG_EVENT_CLEAR_CACHE_DIALOG_SURE_CANCEL", owner.eventParams);
        owner.dismiss();
    }
}
