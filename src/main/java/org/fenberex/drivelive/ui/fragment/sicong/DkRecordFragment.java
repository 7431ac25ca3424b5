package org.fenberex.drivelive.ui.fragment.sicong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.net.ToggleListener;

/**
 * 录音页面：显示录音音量（dB）；点击结束录音并回到频道页面
 */
public class DkRecordFragment extends Fragment implements View.OnClickListener {

    private ToggleListener recordCallback;
    private ProgressBar levelBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        levelBar = (ProgressBar) view.findViewById(R.id.record_level);
        view.setOnClickListener(this);
        return view;
    }

    public void setRecordCallback(ToggleListener callback) {
        recordCallback = callback;
    }

    /** 录音音量（dB） */
    public void onRecordUpdate(int level) {
        if (levelBar != null) {
            levelBar.setProgress(level);
        }
    }

    @Override
    public void onClick(View v) {
        getActivity().sendBroadcast(new Intent("android.intent.action.ACTION_DK_COMMAND_STOP_RECORD"));
        if (recordCallback != null) {
            recordCallback.onToggle(true);
        }
    }
}
