/*
 * Emits exactly one Boolean, the result of recursively deleting the cache directory, then
 * completes. It runs on the I/O scheduler that CacheClearDialog.clearCache subscribes it on.
 */
package org.fenberex.drivelive.ui.clearcache;

import rx.Observable;
import rx.Subscriber;

import org.fenberex.drivelive.config.AppConstants;
import org.fenberex.drivelive.util.FileUtils;

class CacheClearSubscribe implements Observable.OnSubscribe<Boolean> {

    final CacheClearDialog owner;

    CacheClearSubscribe(CacheClearDialog owner) {
        this.owner = owner;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        boolean result = FileUtils.deleteRecursively(FileUtils.joinToFile(AppConstants.cacheDir));
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}
