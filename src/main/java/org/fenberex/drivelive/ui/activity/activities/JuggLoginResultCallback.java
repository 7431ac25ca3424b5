package org.fenberex.drivelive.ui.activity.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;

/**
 * 登录结果回调
 */
class JuggLoginResultCallback extends StringResultListener {
	
	final DkJuggLoginActivity activity;
	
	JuggLoginResultCallback(DkJuggLoginActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * A result of "0" opens the home screen and closes the page. ME01004 and ME01003 are ignored,
	 * and any other code shows msg as a toast. certification must not be null.
	 */
	@Override
	public void onStringResult(String certification, String msg) {
		Log.e("lyb", "login" + msg);
		if (certification.equals("0")) {
			activity.startActivity(new Intent(activity, DkRoadRankMainActivity.class));
			activity.finish();
		} else if (certification.equals("ME01004")) {

		} else if (certification.equals("ME01003")) {

		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
	
}
