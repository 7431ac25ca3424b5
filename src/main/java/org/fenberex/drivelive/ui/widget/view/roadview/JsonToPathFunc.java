/*
 * Rx mapping step that turns a response string into a DkRspPath for DkRoadPathView. The JSON is
 * parsed into an object and its ERRORCODE is compared as a string with "0"; only then is the
 * RESULT element deserialised with the shared Gson.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.fenberex.drivelive.data.response.roadrank.DkRspPath;
import org.fenberex.drivelive.util.JsonUtils;

import rx.functions.Func1;

class JsonToPathFunc implements Func1<String, DkRspPath> {

    final DkRoadPathView pathView;

    JsonToPathFunc(DkRoadPathView pathView) {
        this.pathView = pathView;
    }

    public DkRspPath parsePath(String json) {
        DkRspPath path = null;
        JsonObject root = JsonUtils.newJsonParser().parse(json).getAsJsonObject();
        String errorCode = root.get("ERRORCODE").getAsString();
        if (TextUtils.equals(errorCode, "0")) {
            JsonElement object = root.get("RESULT");
            path = JsonUtils.getGson().fromJson(object, DkRspPath.class);
        }
        // Any other code yields null, which the path actions in this package check for and skip.
        return path;
    }

    @Override public DkRspPath call(String json) {
        return parsePath(json);
    }
}
