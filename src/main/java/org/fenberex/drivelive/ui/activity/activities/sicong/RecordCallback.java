/*
 * Leaves the record page for the main sicong fragment when the toggle turns on; an off toggle does
 * nothing.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.support.v4.app.FragmentTransaction;

import com.umeng.socialize.utils.Log;

import org.fenberex.drivelive.net.ToggleListener;

class RecordCallback implements ToggleListener {

    final DkSiCongActivity activity;

    RecordCallback(DkSiCongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean on) {
        if (on) {
            this.activity.isChange = true;
            Log.e("recordCallBACK");
            FragmentTransaction transaction =
                    this.activity.getSupportFragmentManager()
                            .beginTransaction();
            // Removes the record fragment only if it is attached; the main fragment is shown in
            // both cases.
            if (activity.mRecordFragment.isAdded()) {
                transaction.remove(this.activity.mRecordFragment);

            }

            transaction.show(this.activity.sicongMianFragment);
            transaction.setTransition(4097);
            transaction.addToBackStack(null);
            // Value 1 marks the main page as current, so SiCongHandler stops passing record levels
            // (case 50), which need 2.
            this.activity.FRAGMENT_SICONGMAIN = 1;
            transaction.commit();
        }
    }
}
