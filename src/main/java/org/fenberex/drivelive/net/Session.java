package org.fenberex.drivelive.net;

/**
 * A recording session: setToken starts recording to a path, close stops it, size gives the level
 * in dB, and the listener hears start and stop.
 */
public interface Session {
    void close();

    void setToken(String path);

    void setListener(LifecycleListener listener);

    int size();
}
