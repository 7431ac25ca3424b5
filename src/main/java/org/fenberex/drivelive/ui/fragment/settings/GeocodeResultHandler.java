/*
 * Receives reverse-geocoding results, stores them on the fragment, and builds the fragment's city
 * name from each address's admin area, locality and sub-locality, with null parts treated as
 * empty.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.location.Address;
import android.os.Handler;
import android.os.Message;

import java.util.List;

class GeocodeResultHandler extends Handler {
    final DkSettingsUserInfoFragment fragment;

    GeocodeResultHandler(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.addresses = (List<Address>) msg.obj;
        if (fragment.addresses != null && fragment.addresses.size() > 0) {
            // Each address overwrites cityName, so the last one in the list wins; an empty or null
            // list leaves cityName as it was.
            for (int i = 0; i < fragment.addresses.size(); i++) {
                Address address = fragment.addresses.get(i);
                if (address.getAdminArea() != null && address.getAdminArea().equals(address.getLocality())) {
                    //直辖市
                    fragment.cityName = nonNull(address.getLocality()) + nonNull(address.getSubLocality());
                } else {
                    fragment.cityName = nonNull(address.getAdminArea()) + nonNull(address.getLocality())
                            + nonNull(address.getSubLocality());
                }
            }
        }
    }

    /**
     * Maps null to an empty string so the concatenation never inserts the text null.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
