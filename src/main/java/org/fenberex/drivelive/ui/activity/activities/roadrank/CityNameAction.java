package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.text.TextUtils;

import rx.functions.Action1;

class CityNameAction implements Action1 {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new city name action.
     *
     * @param enclosing the enclosing activity
     */
    CityNameAction(DkRoadRankMainActivity enclosing) {
        this.activity = enclosing;
    }

    /* (non-Javadoc)
     * @see rx.functions.Action1#call(java.lang.Object)
     */
    @Override
    public void call(Object arg0) {
        setCityName((String) arg0);
    }

    /**
     * Sets the city name.
     *
     * @param cityName the new city name
     */
    public void setCityName(String cityName) {
        // Null or empty names are skipped, so a lookup that yields no name never blanks the city
        // label and the last name stays.
        if (!TextUtils.isEmpty(cityName)) activity.cityNameTv.setText(cityName);
    }
}
