/*
 * Asks whether to clear all data and hands each button to its own listener. ExitSureListener does
 * the actual wipe, logout and restart at the login screen. ExitCancelListener only logs and
 * dismisses. The fields below exist so those listeners can write analytics parameters and the
 * preferences handle onto the fragment.
 */
package org.fenberex.drivelive.ui.clearcache;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import java.util.HashMap;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.ui.dialogs.MessageDialogBuilder;

public class ExitDialog extends DialogFragment {
    /**
     * Replaced with a fresh map by each button listener before it records its event.
     */
    HashMap<String, String> eventParams;
    /**
     * Not assigned here; getContext uses a local variable of the same name instead.
     */
    Context context;
    /**
     * Assigned by ExitSureListener to the "saveInfo" preferences file just before that file is
     * cleared.
     */
    SharedPreferences saveInfoPrefs;

    private Dialog buildDialog() {
        MessageDialogBuilder builder = new MessageDialogBuilder(getActivity());
        builder.setTitle("提示");
        builder.setSubtitle("是否清除所有数据");
        builder.setTheme(android.R.style.Theme_Holo_Light_Dialog);
        builder.setPositiveButton("确定", new ExitSureListener(this)).setNegativeButton("取消", new ExitCancelListener(this));
        return builder.build();
    }


    @Override
    public Context getContext() {
        // This local shadows the field, so calling getContext leaves the context field untouched.
        Context context = super.getContext();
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
