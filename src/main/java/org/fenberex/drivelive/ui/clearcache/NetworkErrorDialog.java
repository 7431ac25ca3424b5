/*
 * Full-screen dialog shown on network errors, built on the framework android.app.DialogFragment
 * rather than the support version. Its settings button logs an analytics event and opens the
 * system Settings app with the dialog left open. Any other click routed to onClick dismisses the
 * dialog. An optional external dismiss listener is notified after the fragment's own dismissal.
 * The context field is filled by getSafeContext, which onCreateDialog calls, so it is available to
 * onClick afterwards.
 */
package org.fenberex.drivelive.ui.clearcache;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.DisplayUtil;
import org.fenberex.drivelive.util.ScreenSize;

public class NetworkErrorDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Recreated on each settings click so that each event carries only its own parameter.
     */
    private HashMap<String, String> eventParams;
    /**
     * Cached activity from the last getSafeContext call; it can be null, and the analytics call in
     * onClick reads it directly.
     */
    private Context context;
    private TextView checkButton;
    /**
     * Optional; onDismiss checks it for null before forwarding.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Always overwrites the context field with getActivity() before applying the application
     * fallback, so the field can be null while the returned value is not.
     */
    public Context getSafeContext() {
        Context context = this.context = getActivity();
        return context == null ? DkApplication.getInstance() : context;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dk_check_net_work_settings) {
            eventParams = new HashMap<>();
            eventParams.put("click_DkNetWorkErrorDialog_check", "检查网络设置");
            AnalyticsUtil.recordEvent(context,
                    "DKUMENG_EVENT_NETWORK_ERROR_DIALOG_CHECK", eventParams);
            Intent intent = new Intent();
            // Targets the system Settings package and its main activity explicitly by component.
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
            intent.setAction("android.intent.action.VIEW");
            // Request code 0; the dialog stays open while Settings is in front.
            startActivityForResult(intent, 0);
        } else {
            // Allows dismissal even after the host activity has saved its state, where a plain
            // dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getSafeContext(), R.style.NoTitleDialog);
        dialog.setContentView(R.layout.network_error_dialog);
        checkButton = (TextView) dialog.findViewById(R.id.dk_check_net_work_settings);
        // The window is sized to the full screen width and height, so the layout fills the display
        // instead of wrapping its content.
        ScreenSize wm = DisplayUtil.getScreenSize(getSafeContext());
        int width = wm.width;
        int height = wm.height;
        dialog.getWindow().setLayout(width, height);
        checkButton.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment handles its own dismissal first, then the external listener sees the same
        // DialogInterface.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }
}
