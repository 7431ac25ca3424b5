/*
 * Gender wheel listener. Each selection replaces dialog.selectedGender with a new DKSexy holding
 * the picked text.
 */
package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.db.data.sexy.DKSexy;

class SexSelectAdapter extends TextPickerAdapter
{
    final GenderSelectorDialog dialog;

    SexSelectAdapter(GenderSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(int index, String value)
    {
        dialog.selectedGender = new DKSexy();
        dialog.selectedGender.setText(value);
    }
}
