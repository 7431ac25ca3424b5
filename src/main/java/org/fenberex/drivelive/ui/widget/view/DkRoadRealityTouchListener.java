/*
 * Abstract touch listener whose subclasses supply onTouch; Mode offers PULL_UP and PULL_DOWN.
 */
package org.fenberex.drivelive.ui.widget.view;

import android.view.View;

public abstract class DkRoadRealityTouchListener implements View.OnTouchListener {

    public enum Mode {
        PULL_UP, PULL_DOWN
    }

}
