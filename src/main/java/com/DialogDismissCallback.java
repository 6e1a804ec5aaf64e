package com;

import androidx.annotation.NonNull;

public class DialogDismissCallback implements ButtonDialog.ButtonCallback {

    /**
     * The wrapper argument is ignored and no state is kept.
     */
    public DialogDismissCallback(LocationReadyWrapper wrapper) {

    }

    @Override
    public void onClick(@NonNull ButtonDialog dialog, @NonNull DialogButton which) {
        // Only dismisses; no other action follows the button.
        dialog.dismiss();
    }
}
