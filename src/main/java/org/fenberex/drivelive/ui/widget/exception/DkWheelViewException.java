/*
 * Unchecked exception whose four constructors pass an optional message and cause straight to
 * RuntimeException, so throwing it needs no throws clause.
 */
package org.fenberex.drivelive.ui.widget.exception;

public class DkWheelViewException extends RuntimeException {

    public DkWheelViewException() {
    }

    public DkWheelViewException(String detailMessage) {
        super(detailMessage);
    }

    public DkWheelViewException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DkWheelViewException(Throwable throwable) {
        super(throwable);
    }
}
