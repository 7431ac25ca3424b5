/*
 * On cancel, pops the fragment back stack; popBackStack only schedules the pop, so it runs after
 * this call returns.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import com.bramerel.ui.CancelListener;

class UserInfoPopListener implements CancelListener {
    final DkSettingsUserInfoFragment fragment;

    UserInfoPopListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.getFragmentManager().popBackStack();
    }
}
