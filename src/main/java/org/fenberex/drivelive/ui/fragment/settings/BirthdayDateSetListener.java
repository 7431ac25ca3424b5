/*
 * Formats the date chosen in a date picker as a zero-padded year-month-day string and puts it in
 * the fragment's birthday field.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DkSettingsUserInfoFragment fragment;

    BirthdayDateSetListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        //月、日不足两位时补0
        if ((monthOfYear + 1) < 10 && dayOfMonth < 10) {
            fragment.birthday.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
        } else if ((monthOfYear + 1) < 10) {
            fragment.birthday.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
        } else if (dayOfMonth < 10) {
            fragment.birthday.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
        } else {
            fragment.birthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }

    }
}
