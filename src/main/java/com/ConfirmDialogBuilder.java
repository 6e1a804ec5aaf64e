package com;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * A hint dialog with a title, a message, a positive button (handed to onPositiveClickListener) and
 * a close button. The texts are string resources set before show().
 */
public class ConfirmDialogBuilder extends Dialog {
    public interface ClickListener {
        void onPositiveClick(ConfirmDialogBuilder dialog);
    }

    public int titleRes;
    public int messageRes;
    public int positiveButtonRes;
    public ClickListener onPositiveClickListener;

    public ConfirmDialogBuilder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_hint_layout);
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        ((TextView) findViewById(R.id.tv_message)).setText(messageRes);
        TextView positive = findViewById(R.id.tv_positive);
        positive.setText(positiveButtonRes);
        if (onPositiveClickListener != null) {
            positive.setOnClickListener(new TargetClickListener(this));
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> cancel());
    }
}
