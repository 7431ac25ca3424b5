package org.fenberex.drivelive.net;

/**
 * Start and stop of a recording, told to those who wait on it.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();
}
