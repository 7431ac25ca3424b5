/*
 * Hosts the settings screen. It inflates the settings layout and hands out the preference,
 * user-info and about fragments; each is built on first request and reused afterwards. The
 * ApiClient follows this lifecycle: the registration hook and onCreate start it, and the
 * unregister hook stops it.
 */
package org.fenberex.drivelive.ui.activity.activities.settings;

import android.os.Bundle;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.ui.activity.base.BaseActivity;
import org.fenberex.drivelive.ui.fragment.settings.DkSettingsUserInfoFragment;
import org.fenberex.drivelive.ui.fragment.settings.SettingsPreferenceFragment;
import org.fenberex.drivelive.ui.fragment.settings.SettingsWebFragment;

public class DkSettingsActivity extends BaseActivity {

	private SettingsPreferenceFragment preferenceFragment;
	private DkSettingsUserInfoFragment userInfoFragment;
	private SettingsWebFragment aboutFragment;


    /**
     * Lazy getter. Every later call returns the same instance, so the fragment's state lasts as
     * long as the activity.
     */
    public SettingsPreferenceFragment getPreferenceFragment() {
		if (preferenceFragment == null)
			preferenceFragment = new SettingsPreferenceFragment();
		return preferenceFragment;
	}

	public DkSettingsUserInfoFragment getUserInfoFragment() {
		if (userInfoFragment == null)
			userInfoFragment = new DkSettingsUserInfoFragment();
		return userInfoFragment;
	}

	public SettingsWebFragment getAboutFragment() {
		if (aboutFragment == null)
			aboutFragment = new SettingsWebFragment();
        return aboutFragment;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.ac_settings);
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initRegister() {					
		ApiClient.init(this);
	}

	@Override
	protected void unRegister() {
		ApiClient.stop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the activity is set up before it is passed to ApiClient.
		ApiClient.init(this);
	}

}
