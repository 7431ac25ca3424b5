/*
 * Reads the volume of the audio stream whose type AppConfig.getSessionId() supplies, clamps it to
 * 0..15, and stores it in currentVolume before returning it.
 */
package org.fenberex.core.log;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeHelper {
    /**
     * Current volume
     */
    private static int currentVolume = 0;
    
    /**
     * Max Volume
     */
    private static int maxVolume = 15;
    
    public static int getCurrentVolume(Context context) {
        AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        currentVolume = am.getStreamVolume(AppConfig.getSessionId());
        
        // For example, a reading of 20 returns 15.
        if (currentVolume < 0) {
            currentVolume = 0;
        } else if (currentVolume > maxVolume) {
            currentVolume = maxVolume;
        }
        
        return currentVolume;
    }
}
