/*
 * Handles a change on the city wheel. It resolves the city under the current province and refills
 * the area wheel from that city. It then cascades to the first area, so selectedArea follows the
 * new city.
 */
package org.fenberex.drivelive.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.db.data.city.DkCity;

class CitySelectListener extends TrolleyListenerAdapter {
    final CitySelectorDialog dialog;
    final List provinces;

    CitySelectListener(CitySelectorDialog dialog, List provinces) {
        this.dialog = dialog;
        this.provinces = provinces;
    }

    @Override
    public void onSelected(int i, String s) {
        int provinceIndex = dialog.provinceWheel.getSelected();
        if( provinceIndex >= 0 && provinceIndex < provinces.size()) {
            List<DkCity.City> cities = ((DkCity) provinces.get(provinceIndex)).getList();
            if(cities != null && i >= 0 && i < cities.size()) {
                dialog.selectedCity = cities.get(i);
            }
        }

        // A city with no areas shows its own name as the only area label. With no city selected,
        // the area wheel is emptied.
        if(dialog.selectedCity == null) {
            dialog.areaWheel.setLabels(CitySelectorDialog.emptyList());
        } else if(dialog.selectedCity.getList() == null || dialog.selectedCity.getList().isEmpty()) {
            dialog.areaWheel.setLabels(CitySelectorDialog.toSingleList(dialog.selectedCity.getName()));
        } else {
            dialog.areaWheel.setLabels((ArrayList<String>) CitySelectorDialog.areaNames(dialog.selectedCity.getList()));
        }

        // setDefault moves the wheel to 0, and the explicit onSelected call makes
        // AreaSelectListener record that area. An empty area wheel clears selectedArea instead.
        if(dialog.areaWheel.getListSize() != 0){
            dialog.areaWheel.setDefault(0);
            dialog.areaWheel.getListener().onSelected(0, dialog.areaWheel.getSelectedText());
        } else {
            dialog.selectedArea = null;
        }

    }
}
