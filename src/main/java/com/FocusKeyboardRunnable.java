/*
 * Runnable that moves focus to the dialog's EditText g, then asks the input method service, found
 * through the builder's context a, to show the soft keyboard for it.
 */
package com;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class FocusKeyboardRunnable implements Runnable {
    public final MaterialDialog host;
    public final MaterialDialog.a viewHolder;

    public FocusKeyboardRunnable(MaterialDialog materialDialog, MaterialDialog.a dialogBuilder) {
        this.host = materialDialog;
        this.viewHolder = dialogBuilder;
    }

    @Override
    public void run() {
        EditText titleView = this.host.g;
        titleView.requestFocus();
        MaterialDialog.a builder = this.viewHolder;
        InputMethodManager imm = (InputMethodManager) builder.a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If no input method service is returned, focus is still set but no keyboard request is
        // made.
        if (imm != null) {
            imm.showSoftInput(this.host.g, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
