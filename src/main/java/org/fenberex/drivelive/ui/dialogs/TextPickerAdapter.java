package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.ui.widget.view.PickerListener;

/**
 * Makes onItemChanged a no-op, so subclasses implement only onItemSelected.
 */
abstract class TextPickerAdapter implements PickerListener
{
    @Override
    public void onItemChanged(int index, String value)
    {
        return;
    }
}
