/*
 * Handles two broadcasts for the activity. The record-complete action sets isChange and swaps back
 * to the main fragment, removing the receive and record fragments if they are attached. The
 * long-press feedback action posts message 134 to the main activity's handler.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import org.fenberex.core.log.MtLogUtil;

/**
 * @ClassName RecordActionReceiver
 * @Description 录音完成及长按反馈广播接收
 */
class RecordActionReceiver extends BroadcastReceiver
{

	final DkSiCongActivity activity;

    RecordActionReceiver(DkSiCongActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onReceive(Context context, Intent intent)
	{

		MtLogUtil.log("onReceive");

		final String action = intent.getAction();

		if (action.equals("android.intent.action.ACTION_DK_COMPLETE_RECORD"))
		{

            activity.isChange = true;

			FragmentTransaction transaction = activity
					.getSupportFragmentManager()
					.beginTransaction();
			// The main fragment is shown rather than added, so it is expected to already be in the
			// fragment manager.
			transaction.show(activity.sicongMianFragment);
            // Each fragment is removed only when it exists and is currently added, so a missing
            // one is simply skipped.
            if (activity.mReceiveFragment != null && activity.mReceiveFragment.isAdded())
            {
                transaction.remove(activity.mReceiveFragment);
            }
            if (activity.mRecordFragment != null
                    && activity.mRecordFragment.isAdded())
            {
                transaction.remove(activity.mRecordFragment);
            }

            transaction.setTransition(4097);
            // This records the swap on the back stack, so back navigation can reverse it.
            transaction.addToBackStack(null);
            // FRAGMENT_SICONGMAIN is set before commit, while commit() only schedules the
            // transaction.
            activity.FRAGMENT_SICONGMAIN = 1;
            transaction.commit();
		}

		// This is a separate if rather than else-if, but the two action strings differ, so at most
		// one branch runs.
		if (action.equals("recorderFeedback_longpress"))
		{
			DkSiCongActivity.getMainActivity().handler
					.sendEmptyMessage(134);
		}

	}
}
