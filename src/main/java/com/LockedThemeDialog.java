package com;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Asks whether to watch a rewarded ad to unlock a theme: the description, a "watch" button that
 * runs onWatch and closes the dialog, and a close icon.
 */
public class LockedThemeDialog extends Dialog {
    public final View.OnClickListener onWatch;
    public final String description;

    public LockedThemeDialog(Context context, View.OnClickListener onWatch, String description) {
        super(context);
        this.onWatch = onWatch;
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_locked_theme);
        ((TextView) findViewById(R.id.tv_des)).setText(description);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_watch).setOnClickListener(v -> {
            dismiss();
            onWatch.onClick(v);
        });
    }
}
