/*
 * Records the area picked on the third wheel of the city selector. The area index is resolved
 * through the current province and city wheel positions into the shared provinces list.
 */
package org.fenberex.drivelive.ui.dialogs;

import java.util.List;

import org.fenberex.drivelive.db.data.city.DkCity;

class AreaSelectListener extends TrolleyListenerAdapter {
    final CitySelectorDialog dialog;
    final List provinces;

    AreaSelectListener(CitySelectorDialog dialog, List provinces) {
        this.dialog = dialog;
        this.provinces = provinces;
    }

    @Override
    public void onSelected(int i, String s) {
        int provinceIndex = dialog.provinceWheel.getSelected();
        // Each level is checked for null and range. If any index falls outside its list,
        // selectedArea keeps its previous value.
        if( provinceIndex >= 0 && provinceIndex < provinces.size()) {
            List<DkCity.City> cities = ((DkCity) provinces.get(provinceIndex)).getList();
            int cityIndex = dialog.cityWheel.getSelected();
            if(cities != null && cityIndex >= 0 && cityIndex < cities.size()) {
                List<DkCity.City.Area> areas = cities.get(cityIndex).getList();
                if(areas != null && i>= 0 && i < areas.size()) {
                    dialog.selectedArea = areas.get(i);
                }
            }
        }
    }
}
