package org.fenberex.drivelive.ui.activity.activities.roadrank;

/**
 * Receives the displayed voice volume, 0-100.
 */
interface VolumeListener {
    void onVolumeChanged(float volume);
}
