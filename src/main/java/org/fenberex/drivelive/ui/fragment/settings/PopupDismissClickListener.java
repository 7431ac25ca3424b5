/*
 * On tap, sets the window alpha back to 1, fully opaque, and then closes the fragment's popup
 * window.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final DkSettingsUserInfoFragment fragment;

    PopupDismissClickListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setWindowAlpha(1f);
        fragment.popWindow.dismiss();
    }
}
