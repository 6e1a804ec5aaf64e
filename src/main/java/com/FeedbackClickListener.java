/*
 * Opens the user's email app with a pre-filled feedback message when the drawer item is clicked.
 * It logs an analytics event, then builds a SENDTO mailto intent with a fixed recipient. The
 * subject carries the app name and installed versionCode. If no app can take the intent, a toast
 * is shown instead.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import java.util.Objects;

public final class FeedbackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FeedbackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Objects.requireNonNull(context);
        AnalyticsHelper.logEvent("drawer_click", "feedback");
        Intent intent = new Intent("android.intent.action.SENDTO");
        // A bare mailto: URI limits SENDTO to email apps, and the recipient travels separately in
        // EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@app.example"});
        PackageInfo packageInfo = null;
        StringBuilder s = StringUtils.newBuilder("App: ", "Number Location", "; versionCode ");
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        s.append(packageInfo.versionCode);
        // With versionCode 42, the subject continues "42; \r\n My feedback:" after the builder's
        // prefix.
        s.append("; \r\n My feedback:");
        intent.putExtra("android.intent.extra.SUBJECT", s.toString());
        try {
            // startActivity throws when no activity resolves the intent. The catch turns that case
            // into the email-not-found toast.
            context.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(context, R.string.sdk_email_not_found, Toast.LENGTH_LONG).show();
        }
    }
}
