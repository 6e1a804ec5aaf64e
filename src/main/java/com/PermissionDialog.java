package com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Asks the user to grant a permission in the system settings (or to confirm an action): the
 * message and a confirm button that hands the button view to the listener.
 */
public class PermissionDialog extends AlertDialog {
    public View.OnClickListener confirmListener;
    public String message;

    public PermissionDialog(Context context) {
        this(context, null, null);
    }

    public PermissionDialog(Context context, View.OnClickListener confirmListener, String message) {
        this(context, confirmListener, message, context.getString(R.string.go_to_settings), true);
    }

    public PermissionDialog(Context context, View.OnClickListener onConfirm, String message,
                            String confirmText, boolean cancelable) {
        super(context);
        this.confirmListener = onConfirm;
        this.message = message;
        setCancelable(cancelable);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> {
            if (confirmListener != null) {
                confirmListener.onClick(getButton(BUTTON_POSITIVE));
            }
        });
    }

    @Override
    public void show() {
        setMessage(message);
        super.show();
    }
}
