/*
 * Base class for the dialog's wheel listeners. It supplies an empty onSelecting, so subclasses
 * implement only onSelected.
 */
package org.fenberex.drivelive.ui.dialogs;

import org.fenberex.drivelive.ui.widget.view.PickerListener;

abstract class TrolleyListenerAdapter implements PickerListener {
    @Override
    public void onSelecting(int i, String s) {
    }
}
