package com;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Asks the user to confirm: a message (or title and message) with a button that runs
 * confirmListener, and one that runs cancelListener or just closes.
 */
public class PermissionDialog {
    public final Context context;
    public final View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public String message;
    public String titleText;
    public String messageText;
    public String positiveText;
    public String negativeText;

    public PermissionDialog(Context context, View.OnClickListener confirmListener, String message) {
        this.context = context;
        this.confirmListener = confirmListener;
        this.message = message;
    }

    public PermissionDialog(Context context, View.OnClickListener confirmListener, View.OnClickListener cancelListener, String message) {
        this(context, confirmListener, message);
        this.cancelListener = cancelListener;
    }

    /** A confirmation: title, and positiveText on the button that runs the listener. */
    public PermissionDialog(Context context, View.OnClickListener confirmListener, String title, String positiveText, boolean cancelable) {
        this(context, confirmListener, null);
        this.titleText = title;
        this.positiveText = positiveText;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle(titleText).setMessage(messageText != null ? messageText : message)
                .setPositiveButton(positiveText != null ? positiveText : context.getString(R.string.go_to_settings), (d, w) -> {
                    if (confirmListener != null)
                        confirmListener.onClick(null);
                })
                .setNegativeButton(negativeText != null ? negativeText : context.getString(android.R.string.cancel), (d, w) -> {
                    if (cancelListener != null)
                        cancelListener.onClick(null);
                }).show();
    }
}
