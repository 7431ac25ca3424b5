/*
 * Confirm button for the gender dialog. It records an analytics event, passes
 * dialog.selectedGender to the callback when one is set, then dismisses the dialog.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

class SexSendClickListener implements View.OnClickListener
{

    final GenderSelectorDialog dialog;

    SexSendClickListener(GenderSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        HashMap<String, String> evtMap = new HashMap<>();
        evtMap.put("click_textView_sex_selector_send_setting", "完成性别选择");
        AnalyticsUtil.recordEvent(dialog.context, "DKUMENG_EVENT_TV_SEX_SELECTOR_SEND_SETTING", evtMap);
        if (null != dialog.listener)
        {
            // This passes whatever the wheel listener last stored in selectedGender.
            dialog.listener.onSexSelected(dialog.selectedGender);
        }
        dialog.dismiss();
    }
}
