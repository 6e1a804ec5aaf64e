package com;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Asks the user to grant a permission in the system settings: the message and a button that runs
 * the given listener.
 */
public class PermissionDialog {
    public final Context context;
    public View.OnClickListener confirmListener;
    public String message;

    public PermissionDialog(Context context) {
        this(context, null, null);
    }

    public PermissionDialog(Context context, View.OnClickListener confirmListener, String message) {
        this.context = context;
        this.confirmListener = confirmListener;
        this.message = message;
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.go_to_settings, (d, w) -> {
                    if (confirmListener != null)
                        confirmListener.onClick(null);
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
