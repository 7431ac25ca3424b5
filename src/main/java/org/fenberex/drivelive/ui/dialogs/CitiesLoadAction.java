/*
 * Success handler for the city-list load, delivered on the main thread through observeOn in the
 * dialog.
 */
package org.fenberex.drivelive.ui.dialogs;

import java.util.List;

import org.fenberex.drivelive.db.data.city.DkCity;

import rx.functions.Action1;

class CitiesLoadAction implements Action1<List<DkCity>> {
    final CitySelectorDialog dialog;

    CitiesLoadAction(CitySelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(List<DkCity> dkCities) {
        // The list is stored first, then bindCities wires the three wheels and selects the first
        // province.
        dialog.cities = dkCities;
        dialog.bindCities(dkCities);
    }
}
