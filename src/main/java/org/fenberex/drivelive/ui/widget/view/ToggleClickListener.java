/*
 * Turns each click on its view into a toggle call on the button, passing the button's current
 * toggleOn value.
 */
package org.fenberex.drivelive.ui.widget.view;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final DkToggleButton toggleButton;
    ToggleClickListener(DkToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void onClick(View view) {
        toggleButton.toggle(toggleButton.toggleOn);
    }
}
