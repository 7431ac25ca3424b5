/*
 * Collects the theme, title, texts and button settings, then build creates a MessageDialog and
 * applies them in one pass. A button is added only when its text was set, so omitted buttons stay
 * hidden. The title and texts are passed every time, and null or empty ones hide their views.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

public class MessageDialogBuilder {
    private Context context;
    /**
     * Stays 0 when setTheme is never called.
     */
    private int theme;
    private String negativeButtonText;
    private String title;
    private String positiveButtonText;
    private String message;
    private String subtitle;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

    public MessageDialog build() {
        // Each build makes a new dialog, so one builder can produce several dialogs with the same
        // settings.
        MessageDialog dialog = new MessageDialog(context, theme);
        dialog.setTitle(title);
        dialog.setSubtitle(message);
        dialog.setMessage(subtitle);
        if(negativeButtonText != null) {
            dialog.setNegativeButton(negativeButtonText, negativeListener);
        }
        if(positiveButtonText != null) {
            dialog.setPositiveButton(positiveButtonText, positiveListener);
        }
        return dialog;
    }

    public MessageDialogBuilder setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public MessageDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // text must be non-null. It is converted with toString, so any styling on a Spanned is
        // dropped.
        this.negativeButtonText = text.toString();
        this.negativeListener = listener;
        return this;
    }

    public MessageDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveButtonText = text.toString();
        this.positiveListener = listener;
        return this;
    }

    public MessageDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialogBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
