/*
 * Speaks a fixed spoken reply through the TTS service when the view is set up, then sends an
 * action-only broadcast telling the home page to start a voice question.
 */
package org.fenberex.drivelive.ui.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.service.DkTTSService;

public class VoiceAskFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voice_ask,container,false);
    }

    @Override
    protected void initView(View mainView, @Nullable Bundle savedInstanceState) {
        // The spoken text means that the requested traffic information was not found.
        DkTTSService.speak("未查找到您要的路况信息。", 123);
        // 通知首页语音询问
        sendBroadcastAction("tts_homepage_voice_ask");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends through the application context with only an action and no extras; getActivity() must
     * be non-null, so this only works while the fragment is attached.
     */
    private  void sendBroadcastAction(String typeAction) {
        Intent intent = new Intent();
        intent.setAction(typeAction);
        getActivity().getApplicationContext().sendBroadcast(intent);
    }
}
