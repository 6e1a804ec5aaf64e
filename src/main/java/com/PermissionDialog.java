package com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Confirmation dialog: a message and a confirm button that hands the button view to the confirm
 * listener. Without a confirm text the button reads "go to settings" (permission prompts).
 */
public class PermissionDialog extends AlertDialog {
    public View.OnClickListener confirmListener;
    public String message;
    public String confirmText;

    public PermissionDialog(Context context) {
        super(context);
    }

    public PermissionDialog(Context context, View.OnClickListener confirmListener, String message) {
        this(context, confirmListener, message, null, true);
    }

    public PermissionDialog(Context context, View.OnClickListener onConfirm, String message,
                            String confirmText, boolean cancelable) {
        super(context);
        this.confirmListener = onConfirm;
        this.message = message;
        this.confirmText = confirmText;
        setCancelable(cancelable);
    }

    @Override
    public void show() {
        setMessage(message);
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, confirmText != null ? confirmText : getContext().getString(R.string.go_to_settings),
                (dialog, which) -> {
                    if (confirmListener != null)
                        confirmListener.onClick(getButton(BUTTON_POSITIVE));
                });
        super.show();
    }
}
