package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.ui.widget.view.PickerListener;

/**
 * Makes onSelecting a no-op, so subclasses implement only onSelected.
 */
abstract class TextPickerAdapter implements PickerListener
{
    @Override
    public void onSelecting(int index, String value)
    {
        return;
    }
}
