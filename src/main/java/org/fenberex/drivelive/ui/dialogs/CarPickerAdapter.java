package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.ui.widget.view.PickerListener;

/**
 * Makes onItemChanged a no-op, so the car wheels react only to onItemSelected.
 */
abstract class CarPickerAdapter implements PickerListener
{
    @Override
    public void onItemChanged(int index, String value)
    {
        return;
    }
}
