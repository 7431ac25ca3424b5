/*
 * Refreshes DkSettingsFragment's cache-size label after the clear-cache dialog reports,
 * recomputing the size whether or not the clear succeeded.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import org.fenberex.drivelive.ui.clearcache.CacheClearCallback;

class RefreshCacheSizeCallback implements CacheClearCallback {
    final DkSettingsFragment owner;

    RefreshCacheSizeCallback(DkSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success) {
        owner.cacheSize.setText(DkSettingsFragment.getCacheSize());
    }
}
