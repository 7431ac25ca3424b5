package org.fenberex.drivelive.ui.activity.activities.roadrank;

import rx.functions.Action1;

class ErrorToastAction implements Action1 {

    /** The activity. */
    final DkRoadRankMainActivity activity;


    /**
     * Instantiates a new error toast action2.
     *
     * @param enclosing the enclosing activity
     */
    ErrorToastAction(DkRoadRankMainActivity enclosing) {
        this.activity = enclosing;
    }

    /* (non-Javadoc)
     * @see rx.functions.Action1#call(java.lang.Object)
     */
    @Override
    public void call(Object arg0) {
        showError((Throwable) arg0);
    }

    /**
     * Show error.
     *
     * @param throwable the throwable
     */
    public void showError(Throwable throwable) {
        // String.valueOf shows the text "null" when the throwable has no message, instead of
        // failing.
        activity.showToastWorkThread(String.valueOf(throwable.getMessage()));
    }
}
