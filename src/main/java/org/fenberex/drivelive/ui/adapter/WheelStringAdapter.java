/*
 * Wheel adapter that shows each string in items as the label of a DkWheelItem, and creates the
 * item from the parent's context when no recycled view is given.
 */
package org.fenberex.drivelive.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.fenberex.drivelive.ui.widget.view.sicong.DkWheelItem;

public class WheelStringAdapter extends WheelAdapter<String> {

    private Context context;


    @Override
    public View createItemView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = new DkWheelItem(viewGroup.getContext());
        }
        ((DkWheelItem)view).setLabelText(items.get(position));

        return view;
    }
}
