/*
 * A fixed-width message dialog with a title, subtitle, message and up to two buttons. The views
 * are inflated in the constructor, so the setters can be called before show. Both buttons start
 * hidden, and each button setter makes its button visible and wraps the given listener. When the
 * dialog is shown, the dividers are arranged according to which buttons ended up visible.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.util.DisplayUtil;

public class MessageDialog extends Dialog implements DialogInterface.OnShowListener {

    private TextView titleView;
    private TextView messageView;
    private TextView subtitleView;
    private TextView negativeButton;
    private TextView positiveButton;

    /**
     * The theme goes straight to Dialog, and a theme of 0 selects the platform default dialog
     * theme.
     */
    public MessageDialog(Context context, int theme) {
        super(context, theme);

        initViews();
    }

    private void initViews() {
        // requestWindowFeature must come before setContentView. That is why both run here, in this
        // order, before any view lookup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(getContext()).inflate(2130968627, null));
        titleView = (TextView) findViewById(R.id.dialog_title);
        subtitleView = (TextView) findViewById(R.id.dialog_subtitle);
        messageView = (TextView) findViewById(R.id.dialog_message);
        negativeButton = (TextView) findViewById(R.id.dialog_negative_button);
        positiveButton = (TextView) findViewById(R.id.dialog_positive_button);

        // GONE rather than INVISIBLE, so onShow can tell a button that was never set from one that
        // was.
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);

        setOnShowListener(this);
    }

    public void setMessage(String message) {
        // Null or empty text makes the view INVISIBLE, so it still takes up its space in the
        // layout.
        if(TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.INVISIBLE);
        } else {
            messageView.setText(message);
        }
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
        // The wrapper forwards the click as BUTTON_NEGATIVE together with this dialog. It does not
        // dismiss the dialog.
        negativeButton.setOnClickListener(new NegativeButtonListener(this, listener));
    }

    public void setSubtitle(String subtitle) {
        if(TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.INVISIBLE);
        } else {
            subtitleView.setText(subtitle);
        }
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new PositiveButtonListener(this, listener));
    }

    public void setTitle(String title) {
        if(TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is 250 dp converted to pixels for the current screen density. The height wraps
        // the content.
        getWindow().setLayout(DisplayUtil.dp2px(getContext(), 250f), WindowManager.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onShow(DialogInterface dialog) {
        // With both buttons set, both dividers show. With neither set, both are hidden. With
        // exactly one set, only dialog_divider stays visible.
        if(negativeButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.VISIBLE) {
            findViewById(R.id.dialog_divider).setVisibility(View.VISIBLE);
            findViewById(R.id.dialog_small_divider).setVisibility(View.VISIBLE);

        } else if(negativeButton.getVisibility() == View.GONE && positiveButton.getVisibility() == View.GONE) {
            findViewById(R.id.dialog_small_divider).setVisibility(View.GONE);
            findViewById(R.id.dialog_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.dialog_small_divider).setVisibility(View.GONE);
            findViewById(R.id.dialog_divider).setVisibility(View.VISIBLE);
        }
    }
}
