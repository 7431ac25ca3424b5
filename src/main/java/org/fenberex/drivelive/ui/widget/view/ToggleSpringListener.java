package org.fenberex.drivelive.ui.widget.view;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class ToggleSpringListener extends SimpleSpringListener {
    final DkToggleButton toggleButton;
    ToggleSpringListener(DkToggleButton toggleButton) {
        super();
        this.toggleButton = toggleButton;
    }

    /**
     * 弹簧状态更新的回调函数。
     *
     * @param spring SpringSystem中的弹簧对象
     */
    @Override
    public void onSpringUpdate(Spring spring) {
        // Every spring update forwards the spring's current value to the button.
        double value = spring.getCurrentValue();
        toggleButton.calculateEffect(value);
    }
}
