/*
 * TypeToken subclass that captures List<DkCity>, so Gson can recover the full generic type at
 * runtime.
 */
package org.fenberex.drivelive.ui.dialogs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.fenberex.drivelive.db.data.city.DkCity;

class CityListTypeToken extends TypeToken<List<DkCity>> {
    final CityDataLoader loader;

    CityListTypeToken(CityDataLoader loader) {
        this.loader = loader;
    }
}
