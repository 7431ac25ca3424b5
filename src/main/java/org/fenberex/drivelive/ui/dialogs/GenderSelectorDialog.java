/*
 * Bottom-anchored, full-width dialog with a single picker wheel offering three fixed labels. The
 * labels are filled in on each show, and the wheel is reset to the first one. The wheel's
 * SexSelectAdapter and the confirm button's SexSendClickListener are each handed this dialog. The
 * package-private fields are left for classes in this package to read and write.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.db.data.sexy.DKSexy;
import org.fenberex.drivelive.ui.widget.view.DkTrolleyView;

public class GenderSelectorDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    private View contentView;
    private TextView confirmButton;
    private DkTrolleyView genderWheel;

    DKSexy selectedGender;
    SexSelectCallback listener;
    Context context;

    /**
     * Listeners are attached once, here. Labels are set only in onShow, so the wheel has no labels
     * until the dialog is first shown.
     */
    protected GenderSelectorDialog(Context context) {
        super(context, 2131296553);
        contentView = LayoutInflater.from(context)
                .inflate(2130968628, null);

        confirmButton = (TextView) contentView.findViewById(R.id.dkc_gender_selector_confirm);
        genderWheel = (DkTrolleyView) contentView.findViewById(R.id.dkc_city_selector_gender);

        setOnShowListener(this);
        setOnDismissListener(this);
        genderWheel.setListener(new SexSelectAdapter(this));
        confirmButton.setOnClickListener(new SexSendClickListener(this));
    }

    /**
     * The protected constructor leaves listener and context null. This one sets both after
     * delegating to it.
     */
    public GenderSelectorDialog(Context context, SexSelectCallback listener) {
        this(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Rebuilt on every show, so reopening the dialog puts the wheel back on the first label.
     */
    private void populateGenders() {
        ArrayList<String> data = new ArrayList<String>();
        data.add("男");
        data.add("女");
        data.add("保密");
        genderWheel.setLabels(data);
        genderWheel.setDefault(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);

        // Stretches the window to the display's width in pixels, keeping the height at
        // wrap_content.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        final Window window = getWindow();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onShow(DialogInterface dialog) {
        populateGenders();
    }
}
