/*
 * Rx subscriber for the congestion chat prompt. onStart shows a wait dialog, opens
 * DkPromptSiCongActivity and may queue a voice hint, and onNext opens the prompt activity and
 * clears the fragment's isSiCong flag. Either onCompleted or onError dismisses the dialog.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.app.ProgressDialog;
import android.content.Intent;

import org.fenberex.drivelive.service.DkTTSService;
import org.fenberex.drivelive.ui.activity.activities.DkPromptSiCongActivity;

import rx.Subscriber;

/**
 * 监听器
 */
class SiCongSubscriber extends Subscriber {
    final DkRoadRankFragment fragment;

    SiCongSubscriber(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Created in onStart and set to null on completion or error, so onStart must run before either
     * terminal callback.
     */
    private ProgressDialog progressDialog;

    public void openSiCongPrompt(String promptArr) {
        Intent intent = new Intent(fragment.getActivity(),
                DkPromptSiCongActivity.class);
        fragment.startActivity(intent);
        fragment.isSiCong = false;
    }

    @Override
    public void onCompleted() {
        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void onError(Throwable arg0) {
        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void onNext(Object arg0) {
        openSiCongPrompt((String) arg0);
    }

    @Override
    public void onStart() {
        progressDialog = ProgressDialog.show(fragment.getActivity(), null,
                "请稍候...");
        Intent intent = new Intent(fragment.getActivity(),
                DkPromptSiCongActivity.class);
        fragment.startActivity(intent);
        // The spoken hint is set and broadcast only when getEngineState() returns a value other
        // than 2.
        if (DkTTSService.getEngineState() != 2) {
            DkTTSService.setTtsTag("点击右上角进入拥堵语聊模式");
            fragment.sendTTSBroadcast("tts_homepage_voice_ask");
        }

    }

}
