package com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Confirmation dialog: a message and a confirm button that hands the button view to onConfirm.
 */
public class PermissionDialog extends AlertDialog {

    public PermissionDialog(Context context, View.OnClickListener onConfirm, String message,
                            String confirmText, boolean cancelable) {
        super(context);
        setMessage(message);
        setCancelable(cancelable);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, confirmText, (dialog, which) ->
                onConfirm.onClick(getButton(BUTTON_POSITIVE)));
    }
}
