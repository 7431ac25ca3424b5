/*
 * Handles the server's reply to a profile save: it closes the fragment's popup, on success stores
 * the nickname and head URL in shared preferences, and in either case shows a 300dp-wide notice
 * dialog that a one-shot timer closes after a delay.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.app.AlertDialog;
import android.util.Log;
import android.view.ViewGroup;

import java.util.Timer;

import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.util.DisplayUtil;

class SaveResponseListener extends StringResultListener {
    final DkSettingsUserInfoFragment fragment;

    SaveResponseListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringResult(String errorCode, String response) {
        Log.i("wj", "Change_Errorcode: " + errorCode + " UP_Result: " + response);
        // Only code 0 counts as success; any other code takes the failure path, which stores
        // nothing.
        if (errorCode.equals("0")) {
            fragment.popWindow.dismiss();
            //个人资料更新成功
            fragment.sp.edit().putString("nickName", fragment.name).commit();
            fragment.sp.edit().putString("headerUrl", fragment.headUrl).commit();
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setMessage("已为您更新保存");
            builder.setTitle("提示");
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The width is set after show(), converting 300dp to pixels for this screen; the
            // height wraps the message.
            dialog.getWindow().setLayout(DisplayUtil.dp2px(fragment.getContext(), 300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

            // 这里使用定时器，设置2秒后自动消失。

            Timer timer = new Timer();
            // Each dialog gets its own Timer, which the task cancels after dismissing, so no timer
            // thread is left running.
            timer.schedule(new DismissDialogTask(this, dialog, timer), 2000);
        } else {
            //更新失败
            fragment.popWindow.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setMessage("保存失败，请检查网络");
            builder.setTitle("提示");
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setLayout(DisplayUtil.dp2px(fragment.getContext(), 300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

            // 这里使用定时器，设置2秒后自动消失。

            Timer timer = new Timer();
            timer.schedule(new DismissErrorDialogTask(this, dialog, timer), 2000);
        }

    }
}
