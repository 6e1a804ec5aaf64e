// Stand-in for material-dialogs 0.9.x (built on the old support libraries, which no registry serves): the dialog's buttons.
package com.afollestad.materialdialogs;

import android.content.DialogInterface;

public enum DialogAction {
    POSITIVE(DialogInterface.BUTTON_POSITIVE), NEUTRAL(DialogInterface.BUTTON_NEUTRAL), NEGATIVE(DialogInterface.BUTTON_NEGATIVE);

    final int button;

    DialogAction(int button) {
        this.button = button;
    }
}
