/*
 * Lifecycle callback that starts the road-rank TTS engine on onStart if one exists. onStop does
 * nothing, so the engine stays as it is until ReleasePlayerOnSubscribe releases it.
 */
package org.fenberex.drivelive.service;

import org.fenberex.drivelive.net.LifecycleListener;

class RoadRankCallbackImpl implements LifecycleListener {

    final DkRoadRankService service;

    RoadRankCallbackImpl(DkRoadRankService roadRankService) {
        service = roadRankService;
    }

    @Override
    public void onStart() {
        if (service.ttsEngine != null) {
            service.ttsEngine.start();
        }
    }

    @Override
    public void onStop() {
    }
}
