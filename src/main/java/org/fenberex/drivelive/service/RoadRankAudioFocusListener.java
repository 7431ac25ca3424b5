/*
 * Reacts only to permanent loss of audio focus, giving focus back through the service's
 * AudioManager; transient loss and regained focus are ignored.
 */
package org.fenberex.drivelive.service;

import android.media.AudioManager;

class RoadRankAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final DkRoadRankService service;

    RoadRankAudioFocusListener(DkRoadRankService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int state) {
        if (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {

        } else if (state == AudioManager.AUDIOFOCUS_GAIN) {

        } else if (state == AudioManager.AUDIOFOCUS_LOSS) {
            service.getAudioManager().abandonAudioFocus(this);
        }
    }


}
