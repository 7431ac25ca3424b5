/*
 * Error handler for the city-list load: a non-null throwable has its stack trace printed, and the
 * dialog is left as it was.
 */
package org.fenberex.drivelive.ui.dialogs;

import rx.functions.Action1;

class CitiesErrorAction implements Action1<Throwable> {
    final CitySelectorDialog dialog;

    CitiesErrorAction(CitySelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Throwable throwable) {
        if (throwable != null) {
            throwable.getMessage();
            throwable.printStackTrace();
        }
    }
}
