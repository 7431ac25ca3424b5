/*
 * Serves as the Observable source for the car list. On subscription it reads car.json from the app
 * assets, parses it with the shared Gson into a List<DkCar>, then emits the list once and
 * completes. An IOException from opening or closing the asset goes to onError instead.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import org.fenberex.drivelive.db.data.car.DkCar;
import org.fenberex.drivelive.util.JsonUtils;

import rx.Observable;
import rx.Subscriber;

final class CarListLoader implements Observable.OnSubscribe<List<DkCar>>
{

    final Context context;

    CarListLoader(Context context)
    {
        this.context = context;
    }

    public void loadCarList(Subscriber<? super List<DkCar>> subscriber)
    {
        try
        {
            // The application context is used for assets, so the dialog's own context is not
            // needed for this lookup.
            AssetManager assetManager = context.getApplicationContext().getAssets();
            InputStream inputStream = assetManager.open("car.json");
            List<DkCar> stringList;
            try
            {
                Reader reader = new InputStreamReader(inputStream);
                // A TypeToken subclass is needed because List<DkCar> loses its element type at
                // runtime, and Gson needs it to build DkCar items.
                stringList = JsonUtils.getGson().fromJson(reader,
                                new CarListTypeToken(this).getType()
                );
            } finally
            {
                // The stream is closed in finally, so it is released even when parsing throws.
                inputStream.close();
            }
            subscriber.onNext(stringList);
            subscriber.onCompleted();
        } catch (IOException e)
        {
            subscriber.onError(e);
        }
    }

    @Override
    public void call(Subscriber<? super List<DkCar>> subscriber)
    {
        // This runs on whichever scheduler the caller picks; CarSelectDialog uses the io
        // scheduler.
        loadCarList(subscriber);
    }
}
