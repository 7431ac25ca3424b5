package org.fenberex.drivelive.ui.widget.view;

/**
 * DkTrolleyView 的选择回调：停下时 onSelected，滚动中 onSelecting
 */
public interface PickerListener {

    void onSelected(int index, String text);

    void onSelecting(int index, String text);
}
