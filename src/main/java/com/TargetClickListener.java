/*
 * Forwards a click to the builder's onPositiveClickListener and passes the builder itself as the
 * argument.
 */
package com;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final ConfirmDialogBuilder target;

    public TargetClickListener(ConfirmDialogBuilder confirmDialogBuilder) {
        this.target = confirmDialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogBuilder confirmDialogBuilder = this.target;
        confirmDialogBuilder.onPositiveClickListener.onPositiveClick(confirmDialogBuilder);
    }
}
