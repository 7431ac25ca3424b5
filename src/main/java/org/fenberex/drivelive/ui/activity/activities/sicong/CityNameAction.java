/*
 * Rx action that puts a reverse-geocoded city name into the activity's city label.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.text.TextUtils;

import rx.functions.Action1;

class CityNameAction implements Action1<String> {

	final DkSiCongActivity activity;

	CityNameAction(DkSiCongActivity activity) {
		this.activity = activity;
	}

	public void showCityName(String cityName) {
		// Null or empty names are skipped, so the label keeps the last city shown.
		if (!TextUtils.isEmpty(cityName)) {
			activity.mCityNameTv.setText(cityName);
		}
	}

	@Override
	public void call(String cityName) {
		showCityName(cityName);
	}
}
