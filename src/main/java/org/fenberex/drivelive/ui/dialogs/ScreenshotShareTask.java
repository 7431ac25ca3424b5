/*
 * Runs after the helper's short delay. It saves a screenshot of the view to the given path,
 * dismisses the progress dialog, and opens the share screen. The path is passed along only if the
 * file exists at that point.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import java.io.File;

import org.fenberex.drivelive.ui.activity.activities.DkShareActivity;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.ScreenshotUtil;

final class ScreenshotShareTask implements Runnable
{

    final Activity activity;
    final String screenshotPath;

    final View view;
    final ProgressDialog progressDialog;

    ScreenshotShareTask(Activity activity, String screenshotPath, View view, ProgressDialog progressDialog) {
        this.activity = activity;
        this.screenshotPath = screenshotPath;
        this.view = view;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run()
    {
            // A save failure is logged and swallowed, so the dialog is still dismissed and the
            // share screen still opens.
            try
            {
                ScreenshotUtil.saveScreenshot(activity, new File(screenshotPath), view);

            } catch (Exception e)
            {
                DkLogUtil.error(e.getMessage());
                e.printStackTrace();
            }

            // The dismissal comes after the save, so the progress dialog stays up while the
            // screenshot is written.
            progressDialog.dismiss();

            // 启动分享界面
            Intent i = new Intent(activity, DkShareActivity.class);
            // Without an existing file, the share screen starts with no screenshot extra.
            if(new File(screenshotPath).exists())
                i.putExtra("param_screen_shot_path", screenshotPath);
            activity.startActivity(i);


    }
}
