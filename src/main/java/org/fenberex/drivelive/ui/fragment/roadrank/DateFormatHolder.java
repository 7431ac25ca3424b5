/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, because SimpleDateFormat keeps mutable
 * parsing state and must not be shared between threads.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal {

    protected SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected Object initialValue() {
        return createDateFormat();
    }

}
