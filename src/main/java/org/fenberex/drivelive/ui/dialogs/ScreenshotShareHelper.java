package org.fenberex.drivelive.ui.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

public class ScreenshotShareHelper
{
    public static void shareScreenshot(Handler handler, final Activity activity, final View view)
    {
        // The progress dialog is shown first and dismissed by the task.
        final ProgressDialog progressDialog = ProgressDialog.show(activity, null, "请稍候...");
        // The root of external storage plus "/sdcard/fenberex.png" makes a subdirectory named sdcard
        // under that root.
        final String screenshotPath = Environment.getExternalStorageDirectory() + "/sdcard/fenberex.png";
        // The capture is posted 100 ms later, not run inline, so the progress dialog is shown
        // first.
        handler.postDelayed(new ScreenshotShareTask(activity, screenshotPath, view, progressDialog), 100);
    }
}
