/*
 * Confirm button for the car dialog. It records an analytics event, hands the current car and
 * childCar to the callback when one is set, then dismisses the dialog. Dismissing also cancels any
 * car loading still running.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.view.View;

import java.util.HashMap;

import org.fenberex.drivelive.util.AnalyticsUtil;

class CarSendClickListener implements View.OnClickListener
{


    final CarSelectDialog dialog;

    CarSendClickListener(CarSelectDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        HashMap<String, String> evtMap = new HashMap<>();
        evtMap.put("click_textView_car_selector_send_setting", "完成车型选择");
        AnalyticsUtil.recordEvent(dialog.context, "DKUMENG_EVENT_TV_CAR_SELECTOR_SEND_SETTING", evtMap);

            if (null != dialog.listener)
            {
                // The values passed are whatever the wheel listeners last stored, and may be null.
                dialog.listener.onCarSelected(dialog.car, dialog.childCar);
            }



        dialog.dismiss();
    }
}
