/*
 * Receives, on the main thread, whether deleting the image cache directory succeeded.
 */
package org.fenberex.drivelive.ui.clearcache;

public interface CacheClearCallback {
    void onResult(boolean result);
}
