/*
 * Drawer click handler that logs an analytics event, then shows the bundled privacy policy page in
 * a web view inside a modal dialog. Both button listeners receive the web view.
 */
package com;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsHelper.logEvent("drawer_click", "privacy_policy");
        CompatWebView compatWebView = new CompatWebView(this.activity);
        compatWebView.loadUrl("file:///android_asset/privacy_policy.html");
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
        builder.customView(compatWebView, false);
        builder.positiveText(R.string.sdk_close);
        builder.onPositive(new PrivacyPositiveListener(compatWebView));
        builder.onNegative(new PrivacyNegativeListener(compatWebView));
        // Neither a back press nor a touch outside dismisses the dialog, so the close button is
        // the way out.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.canceledOnTouchOutside(false);
        MaterialDialog materialDialog = builder.build();
        // Packed ARGB ints: -16777216 is opaque black for the close text, and -1 is opaque white
        // for the window background.
        materialDialog.getActionButton(DialogAction.POSITIVE).setTextColor(-16777216);
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        materialDialog.show();
    }
}
