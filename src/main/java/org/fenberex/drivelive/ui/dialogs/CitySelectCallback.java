/*
 * Receives the province, city and area chosen when the city selector is confirmed.
 */
package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.db.data.city.DkCity;

public interface CitySelectCallback {
    void onSelect(DkCity province, DkCity.City city, DkCity.City.Area area);
}
