package org.fenberex.drivelive.ui.dialogs;

import rx.functions.Action1;

class ErrorSubscriber implements Action1<Throwable>
{

    final CarSelectDialog dialog;

    ErrorSubscriber(CarSelectDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * On a load error the stack trace is printed, and the wheels stay unfilled.
     */
    @Override @SuppressWarnings(value = "ResultOfMethodCallIgnored")
    public void call(Throwable throwable)
    {
        if(throwable!=null){
            throwable.getMessage();
            throwable.printStackTrace();
        }
    }
}
