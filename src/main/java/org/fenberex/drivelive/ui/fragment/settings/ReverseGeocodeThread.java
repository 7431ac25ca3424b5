/*
 * Off the main thread, looks up at most one address for the fragment's stored latitude and
 * longitude and hands the result to the geocode handler.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.os.Message;

import java.io.IOException;

class ReverseGeocodeThread extends Thread {
    final DkSettingsUserInfoFragment fragment;

    ReverseGeocodeThread(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.addresses = fragment.geocoder.getFromLocation(DkSettingsUserInfoFragment.latitude,
                    DkSettingsUserInfoFragment.longitude, 1);
            Message msg = new Message();
            msg.obj = fragment.addresses;
            // handleMessage is called directly rather than posted, so the handler's work runs on
            // this worker thread.
            fragment.geocodeHandler.handleMessage(msg);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
