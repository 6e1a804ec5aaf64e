// Stand-in for material-dialogs 0.9.x (built on the old support libraries, which no registry serves): the members
// the app calls, handed on to AndroidX's AlertDialog.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {

    public interface DialogCallback {
        void onAction(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        setView(builder.customView);
        if (builder.title != 0) {
            setTitle(builder.title);
        }
        if (builder.positiveText != 0) {
            setButton(BUTTON_POSITIVE, builder.context.getText(builder.positiveText), (d, w) -> {
                if (builder.onPositive != null) {
                    builder.onPositive.onAction(this, DialogAction.POSITIVE);
                }
            });
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /** The button of an action; creates the dialog's views first so it exists before show(). */
    public final Button getActionButton(@NonNull DialogAction which) {
        create();
        return getButton(which.button);
    }

    public static class Builder {
        protected final Context context;
        protected View customView;
        protected int title;
        protected int positiveText;
        protected DialogCallback onPositive;
        protected DialogCallback onNegative;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * wrapInScrollView is ignored here, while in material-dialogs true puts the custom view
         * inside a ScrollView.
         */
        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            customView = view;
            return this;
        }

        public Builder title(int titleRes) {
            title = titleRes;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = textRes;
            return this;
        }

        public Builder onPositive(@NonNull DialogCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull DialogCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
