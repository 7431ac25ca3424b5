/*
 * Stores the raw response string of a Volley request under the key UPDATE_DATA, in the preferences
 * file of the same name. Each response replaces the previous value.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.fenberex.drivelive.ui.prefs.PrefsUtil;

class LoginUpdateListener implements Response.Listener<String> {
	
	final DkLoginActivity activity;
	
	LoginUpdateListener(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		this.saveUpdateData(response);// 存数据
	}
	
	public void saveUpdateData(String data) {
		SharedPreferences sp = PrefsUtil.getNamedPrefs(this.activity,
				"UPDATE_DATA");
		// commit writes synchronously before onResponse returns.
		sp.edit().putString("UPDATE_DATA", data).commit();
	}
	
}
