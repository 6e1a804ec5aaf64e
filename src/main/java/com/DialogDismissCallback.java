/*
 * Supplies a MaterialDialog button callback that dismisses the dialog whichever action was
 * pressed; the constructor argument is not kept.
 */
package com;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DialogDismissCallback implements MaterialDialog.DialogCallback {

    public DialogDismissCallback(Object wrapper) {

    }

    @Override
    public void onAction(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
