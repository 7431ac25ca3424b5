package org.fenberex.drivelive.ui.fragment.sicong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.fenberex.drivelive.util.anim.HistoryLists;

/**
 * 右侧面板：追踪我的人
 */
public class TrackListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                HistoryLists.getHistoryTwo() == null ? new ArrayList<String>() : HistoryLists.getHistoryTwo()));
        return list;
    }
}
