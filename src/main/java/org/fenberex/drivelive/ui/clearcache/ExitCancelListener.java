/*
 * Handles the cancel button of the clear-all-data dialog. It records an analytics event and
 * dismisses the dialog, leaving all stored data and running services as they are.
 */
package org.fenberex.drivelive.ui.clearcache;

import android.content.DialogInterface;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final ExitDialog owner;

    ExitCancelListener(ExitDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.eventParams = new HashMap<>();
        owner.eventParams.put("click_DkExitDialog_cancel","取消清除所有数据并返回应用");
        // Passes getActivity() directly, unlike the cache-dialog listeners, which use the owner's
        // context field.
        AnalyticsUtil.recordEvent(owner.getActivity(),
                "DKUMENG_EVENT_EXIT_DIALOG_CANCEL",owner.eventParams);
        owner.dismiss();
    }
}
