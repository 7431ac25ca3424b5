/*
 * Reads the bundled city.json asset and parses it with the shared Gson instance into a list of
 * provinces. The list is emitted once to the subscriber, followed by completion. The dialog
 * subscribes on the io scheduler, so the read and parse run off the main thread.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.fenberex.drivelive.db.data.city.DkCity;
import org.fenberex.drivelive.util.JsonUtils;

import rx.Observable;
import rx.Subscriber;

final class CityDataLoader implements Observable.OnSubscribe<List<DkCity>> {
    final Context context;

    CityDataLoader(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super List<DkCity>> subscriber) {
        InputStreamReader stream = null;
        try {
            AssetManager am = context.getApplicationContext().getAssets();
            stream = new InputStreamReader(am.open("city.json"));
            // The type token carries the generic List<DkCity> type, which Gson needs because the
            // generic argument is erased at runtime.
            List<DkCity> data = JsonUtils.getGson().fromJson(stream, new CityListTypeToken(this)
                    .getType());
            subscriber.onNext(data);
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
