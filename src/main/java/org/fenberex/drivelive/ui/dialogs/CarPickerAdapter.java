package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.ui.widget.view.PickerListener;

/**
 * Makes onSelecting a no-op, so the car wheels react only to onSelected.
 */
abstract class CarPickerAdapter implements PickerListener
{
    @Override
    public void onSelecting(int index, String value)
    {
        return;
    }
}
