/*
 * Consumes the deletion result on the main thread. It shows a toast only on success and forwards
 * both true and false to the dialog's callback when one is set.
 */
package org.fenberex.drivelive.ui.clearcache;

import android.widget.Toast;

import rx.functions.Action1;

class CacheClearResultAction implements Action1<Boolean> {
    final CacheClearDialog owner;

    CacheClearResultAction(CacheClearDialog owner) {
        this.owner = owner;
    }


    @Override
    public void call(Boolean aBoolean) {
        if (aBoolean) {
            Toast.makeText(owner.getContext(), "清理成功", Toast.LENGTH_SHORT).show();
        }
        if (owner.callback != null) {
            owner.callback.onResult(aBoolean);
        }
    }
}
