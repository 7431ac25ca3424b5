/*
 * Puts the sex chosen in the dialog into the fragment's sex field, using the male text when the
 * choice is null.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import org.fenberex.drivelive.db.data.sexy.DKSexy;
import org.fenberex.drivelive.ui.dialogs.SexSelectCallback;

class SexySelectListener implements SexSelectCallback {
    final DkSettingsUserInfoFragment fragment;

    SexySelectListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSexSelected(DKSexy data) {
        if (data != null) {
            fragment.sex.setText(data.getText());
        } else {
            fragment.sex.setText("男");
        }
    }
}
