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
            for (int i = 0; i < fragment.addresses.size(); i++) {
                Address address = fragment.addresses.get(i);
                if (address.getAdminArea().equals(address.getLocality())) {
                    //直辖市
                    fragment.cityName = address.getLocality() + address.getSubLocality();
                } else {
                    fragment.cityName = address.getAdminArea() + address.getLocality()
                            + address.getSubLocality();
                }
            }
        }
    }
}
