/*
 * Confirm-button handler for the city selector. It logs an analytics event and passes the current
 * selection to the callback if one is set. It then dismisses the dialog.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import org.fenberex.drivelive.db.data.city.DkCity;
import org.fenberex.drivelive.util.AnalyticsUtil;

class ConfirmClickListener implements View.OnClickListener {
    final CitySelectorDialog dialog;

    ConfirmClickListener(CitySelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("click_textView_city_selector_send_setting", "完成城市选择");
            AnalyticsUtil.recordEvent(dialog.context, "DKUMENG_EVENT_TV_CITY_SELECTOR_SEND_SETTING", map);
        }
        // For a province with no cities, the callback gets a new City and Area that both take the
        // province's name and code. For a city with no area selected, the Area takes the city's
        // name and code.
        if(dialog.callback != null) {
            // Missing city or area levels fall back to the next coarser selection
            dialog.callback.onSelect(dialog.selectedProvince,
                    dialog.selectedCity == null ? new DkCity.City(dialog.selectedProvince.getName(), dialog.selectedProvince.getCode(), new ArrayList<DkCity.City.Area>()) : dialog.selectedCity,
                    dialog.selectedArea == null ? (dialog.selectedCity == null ? new DkCity.City.Area(dialog.selectedProvince.getName(), dialog.selectedProvince.getCode()) : new DkCity.City.Area(dialog.selectedCity.getName(), dialog.selectedCity.getCode())) : dialog.selectedArea);
        }
        dialog.dismiss();
    }
}
