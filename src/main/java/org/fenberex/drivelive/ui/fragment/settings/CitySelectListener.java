/*
 * Turns the province, city and area chosen in the city dialog into the text of the fragment's city
 * field, shows a short toast naming the choice, and keeps the province code on the fragment.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.widget.Toast;

import org.fenberex.drivelive.db.data.city.DkCity;
import org.fenberex.drivelive.db.data.city.DkCity.City;
import org.fenberex.drivelive.db.data.city.DkCity.City.Area;
import org.fenberex.drivelive.ui.dialogs.CitySelectCallback;

class CitySelectListener implements CitySelectCallback {
    final DkSettingsUserInfoFragment fragment;

    CitySelectListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(DkCity province, City city, Area area) {
        StringBuilder sb = new StringBuilder();
        if (province != null) {
            sb.append(province.getName());
        }
        if (city != null) {
            sb.append(city.getName());
        }
        if (area != null) {
            sb.append(area.getName());
        }
        // The most specific case comes first: if all three names match, only one is shown; if just
        // province and city match, the repeat is dropped, e.g. X, X, Y shows XY; otherwise all
        // three are joined with no separator.
        if (province.getName().equals(city.getName())
                && province.getName().equals(area.getName())
                && city.getName().equals(area.getName())) {
            fragment.city.setText(province.getName());

            Toast.makeText(fragment.getActivity(),
                    "切换到 " + province.getName(), Toast.LENGTH_SHORT).show();
        } else if (province.getName().equals(city.getName())) {
            fragment.city.setText(city.getName() + area.getName());

            Toast.makeText(fragment.getActivity(),
                    "切换到 " + city.getName() + area.getName(),
                    Toast.LENGTH_SHORT).show();
        } else {
            fragment.city.setText(sb);

            Toast.makeText(fragment.getActivity(), "切换到 " + sb, Toast.LENGTH_SHORT)
                    .show();
        }
        //city_code赋值到
        fragment.cityCode = province.getCode();
    }
}
