/*
 * Subclassing TypeToken records List<DkRspPersonalPath> in the generic supertype, so Gson can
 * recover the element type that erasure would otherwise drop.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.fenberex.drivelive.data.response.roadrank.DkRspPersonalPath;

class PersonalPathTypeToken extends TypeToken<List<DkRspPersonalPath>> {
    final PersonalPathCallback outer;

    PersonalPathTypeToken(PersonalPathCallback callback) {
        outer = callback;
    }
}
