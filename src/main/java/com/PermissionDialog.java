/*
 * Builds a system alert dialog from plain public fields that callers may change after
 * construction. Those fields are read only in show(), so title, message and button texts must be
 * set before it is called. The shorter constructors chain down to the five-argument one, which
 * defaults the confirm text to the go-to-settings label and makes the dialog cancelable. Each
 * button hands its own view to its listener; a null listener just lets the dialog close.
 */
package com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Asks the user to grant a permission in the system settings (or to confirm an action): the
 * message (or title and message) and a confirm button that hands the button view to the listener;
 * the other button runs cancelListener or just closes.
 */
public class PermissionDialog extends AlertDialog {
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public String message;
    public String titleText;
    public String messageText;
    public String positiveText;
    public String negativeText;

    public PermissionDialog(Context context) {
        this(context, null, null);
    }

    public PermissionDialog(Context context, View.OnClickListener confirmListener, String message) {
        this(context, confirmListener, message, context.getString(R.string.go_to_settings), true);
    }

    /**
     * Only this constructor sets cancelListener; the others leave it null, so their cancel button
     * only closes the dialog.
     */
    public PermissionDialog(Context context, View.OnClickListener confirmListener, View.OnClickListener cancelListener, String message) {
        this(context, confirmListener, message);
        this.cancelListener = cancelListener;
    }

    public PermissionDialog(Context context, View.OnClickListener onConfirm, String message,
                            String confirmText, boolean cancelable) {
        super(context);
        this.confirmListener = onConfirm;
        this.message = message;
        this.positiveText = confirmText;
        setCancelable(cancelable);
    }

    @Override
    public void show() {
        if (titleText != null) {
            setTitle(titleText);
        }
        // A set messageText takes precedence over the message given to the constructor.
        setMessage(messageText != null ? messageText : message);
        setButton(BUTTON_NEGATIVE, negativeText != null ? negativeText : getContext().getString(android.R.string.cancel),
                (dialog, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(getButton(BUTTON_NEGATIVE));
                    }
                });
        // positiveText comes from the constructor chain, so even the one-argument form shows the
        // go-to-settings label.
        setButton(BUTTON_POSITIVE, positiveText, (dialog, which) -> {
            if (confirmListener != null) {
                confirmListener.onClick(getButton(BUTTON_POSITIVE));
            }
        });
        super.show();
    }
}
