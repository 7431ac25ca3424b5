/*
 * Wheel adapter whose rows are DkWheelItem views filled from DkWheelData entries with the id,
 * name, resource colour and text colour. A recycled view is reused and refilled.
 */
package org.fenberex.drivelive.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.fenberex.drivelive.ui.widget.data.DkWheelData;
import org.fenberex.drivelive.ui.widget.view.sicong.DkWheelItem;

public class WheelDataAdapter extends WheelAdapter<DkWheelData> {

    public WheelDataAdapter (Context context){
        this.context = context;
    }

    private Context context;


    @Override
    public View createItemView(int position, View view, ViewGroup viewGroup) {
        // A new DkWheelItem is created only when no view is passed in for reuse.
        if (view == null) {
            view = new DkWheelItem(context);
        }
        DkWheelItem d = (DkWheelItem)view;
        d.setRedview(items.get(position).getId());
        d.setLabelText(items.get(position).getName());
        d.setRedcolor(items.get(position).getResouce());
        d.setTextColor(items.get(position).getTextcolor());

        return view;
    }
}
