/*
 * Turns a new location into a city name for Rx subscribers. It geocodes only when there is no
 * earlier location or the new one lies at least 1000 away by DistanceUtils, and it emits the first
 * address's locality.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import org.fenberex.drivelive.util.DistanceUtils;

class ReverseGeocodeOnSubscribe implements Observable.OnSubscribe<String> {

	final DkSiCongActivity activity;

	final Location location;

	ReverseGeocodeOnSubscribe(DkSiCongActivity activity, Location location) {
		this.activity = activity;
		this.location = location;
	}

	public void geocode(Subscriber<? super String> subscriber) {
		double dt;
		Location local = this.activity.mLocation;
		if (local != null) {
		    dt = DistanceUtils.distanceBetween(local.getLongitude(), local.getLatitude(),
                    this.location.getLongitude(), this.location.getLatitude());
		}else {
            // -1 stands for no earlier location and forces a lookup.
            dt = -1;
        }
		// Look up the city again only without a previous location or after moving far enough
		if ((dt == -1) || !(dt < 1000d)) {
			// Saved before the lookup so the next call measures from here; a move of 800 never
			// reaches this line, and the subscriber gets no event at all.
			this.activity.mLocation = this.location;
			Geocoder coder = new Geocoder(this.activity);

				try {
					List<Address> localities =
							coder.getFromLocation(this.location.getLatitude(), this.location.getLongitude(), 1);
					if (localities != null && !localities.isEmpty()) {
						// An empty result still completes, but without a value.
						subscriber.onNext(localities.get(0).getLocality());
					}
				} catch (IOException e) {
					subscriber.onError(e);
					return;
				}
			subscriber.onCompleted();
		}
	}

	@Override
	public void call(Subscriber<? super String> subscriber) {
		geocode(subscriber);
	}
}
