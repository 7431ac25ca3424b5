/*
 * Handles a change on the province wheel. It records the province at that index and refills the
 * city wheel from it. It then cascades to the first city, so CitySelectListener updates the city
 * and area selections as well.
 */
package org.fenberex.drivelive.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.db.data.city.DkCity;

class ProvinceSelectListener extends TrolleyListenerAdapter {
    final CitySelectorDialog dialog;
    final List provinces;

    ProvinceSelectListener(CitySelectorDialog dialog, List provinces) {
        this.dialog = dialog;
        this.provinces = provinces;
    }

    @Override
    public void onSelected(int i, String s) {
        dialog.selectedProvince = (DkCity) provinces.get(i);

        if(dialog.selectedProvince == null) {
            dialog.cityWheel.setLabels(CitySelectorDialog.emptyList());
        } else if(dialog.selectedProvince.getList() == null ||dialog.selectedProvince.getList().isEmpty()) {
            dialog.cityWheel.setLabels(CitySelectorDialog.toSingleList(dialog.selectedProvince.getName()));
        } else {
            dialog.cityWheel.setLabels((ArrayList<String>) CitySelectorDialog.cityNames(dialog.selectedProvince.getList()));
        }
        if(dialog.cityWheel.getListSize() != 0) {
            dialog.cityWheel.setDefault(0);
            dialog.cityWheel.getListener().onSelected(0, dialog.cityWheel.getSelectedText());
        } else {
            dialog.selectedCity = null;
        }
    }
}
