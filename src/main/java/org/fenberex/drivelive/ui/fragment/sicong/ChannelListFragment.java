package org.fenberex.drivelive.ui.fragment.sicong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.fenberex.drivelive.ui.widget.data.DkWheelData;

/**
 * 右侧面板：频道列表（频道名和人数）
 */
public class ChannelListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> rows = new ArrayList<>();
        for (DkWheelData data : DkChannelFragment.wheelDataList) {
            rows.add(data.getName() + "  " + data.getId());
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        return list;
    }
}
