package org.fenberex.drivelive.ui.widget.view;

/**
 * 获取开关是否开启的监听接口。
 */
public interface OnToggleListener {
    /**
     * 根据开关是否开启来执行对应的方法。
     *
     * @param isOn 开关是否开启
     */
    void onToggled(boolean isOn);
}
