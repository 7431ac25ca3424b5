/*
 * Carries out the confirm action of the clear-all-data dialog. It logs the event, empties the
 * "saveStatus" and "saveInfo" preference files, and finishes activities through
 * DkExitActivityUtil. It then stops the road-rank service and the other services and the API
 * client, and opens the login screen. Everything runs synchronously on the click thread, in this
 * order.
 */
package org.fenberex.drivelive.ui.clearcache;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.HashMap;

import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.ServiceController;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.settings.DkExitActivityUtil;

class ExitSureListener implements DialogInterface.OnClickListener {
    final ExitDialog owner;

    ExitSureListener(ExitDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.eventParams = new HashMap<>();
        owner.eventParams.put("click_DkExitDialog_sure","确定清除所有数据并退出应用");
        AnalyticsUtil.recordEvent(owner.getActivity(),
                "DKUMENG_EVENT_EXIT_DIALOG_SURE",owner.eventParams);
        // "saveInfo" is the same file that PrefsUtil.getPrefs and OauthStore use, so clearing it
        // also removes the stored OAuth tokens and session keys.
        owner.saveInfoPrefs = owner.getActivity().getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
        // commit() writes synchronously, so both files are empty before the services are stopped
        // and the login screen starts.
        owner.getActivity().getSharedPreferences("saveStatus", Context.MODE_PRIVATE).edit().clear().commit();
        owner.saveInfoPrefs.edit().clear().commit();
        DkExitActivityUtil.getInstance().exitAll();
        // The intent is built from owner.getContext(), which can fall back to the application
        // instance, while the stop request goes through the activity.
        Intent intent = new Intent(owner.getContext(), DkRoadRankService.class);
        owner.getActivity().stopService(intent);
        ServiceController.stopAllServices();
        ApiClient.stop();
        // The login screen is started from the same activity after exitAll, so getActivity() must
        // still be non-null at this point.
        Intent intent1 = new Intent(owner.getActivity(), DkLoginActivity.class);
        owner.getActivity().startActivity(intent1);
        owner.dismiss();
    }
}
