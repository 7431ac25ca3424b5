/*
 * Shows a confirmation dialog with the current size of the image cache directory and wires its
 * buttons to package-private listener classes. Those listeners share the eventParams and context
 * fields for analytics. Confirming calls clearCache, which deletes the directory on an I/O thread
 * and then, on the main thread, shows a toast and reports the result to the optional callback. The
 * callback must be set before the user confirms, because the result action reads it when the
 * result arrives.
 */
package org.fenberex.drivelive.ui.clearcache;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import java.util.HashMap;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.config.AppConstants;
import org.fenberex.drivelive.ui.dialogs.MessageDialogBuilder;
import org.fenberex.drivelive.util.FileUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CacheClearDialog extends DialogFragment {

    /**
     * May stay null; the result action checks for null before calling it.
     */
    CacheClearCallback callback;

    /**
     * Set only as a side effect of getContext, which stores the fragment's own context here before
     * applying the fallback, so this field can be null.
     */
    Context context;

    HashMap<String, String> eventParams;

    private static String formatCacheSize() {
        // Walks the whole cacheDir tree on the calling thread while the dialog is being built, and
        // shows the formatted total as the message.
        return FileUtils.formatSize(FileUtils.getFileSize(FileUtils.joinToFile(AppConstants.cacheDir)));
    }

    private Dialog buildDialog() {
        MessageDialogBuilder builder = new MessageDialogBuilder(getActivity());
        builder.setTitle("清除图片缓存");
        builder.setMessage(formatCacheSize());
        builder.setSubtitle("清除缓存，有些数据需要重新加载！");
        builder.setTheme(android.R.style.Theme_Holo_Light_Dialog);
        builder.setPositiveButton("确定", new CacheClearSureListener(this)).setNegativeButton("取消", new CacheClearCancelListener(this));
        return builder.build();
    }

    /**
     * Deletion runs on Schedulers.io(); observeOn moves the result to the main thread so the toast
     * and callback are safe to run from there.
     */
    final void clearCache() {
        Observable.create(new CacheClearSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheClearResultAction(this));
    }

    public void setCallback(CacheClearCallback callback) {
        this.callback = callback;
    }


    @Override
    public Context getContext() {
        // Falls back to the application instance when the fragment is detached, for example once
        // the result arrives after dismiss.
        context = super.getContext();
        return context == null ? DkApplication.getInstance() : context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
