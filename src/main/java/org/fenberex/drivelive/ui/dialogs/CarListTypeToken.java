/*
 * Captures the List<DkCar> type for Gson; the loader reference is only stored.
 */
package org.fenberex.drivelive.ui.dialogs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.fenberex.drivelive.db.data.car.DkCar;

class CarListTypeToken extends TypeToken<List<DkCar>>
{

    final CarListLoader loader;

    CarListTypeToken(CarListLoader loader)
    {
        this.loader = loader;
    }
}
