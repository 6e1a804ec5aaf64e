/*
 * Handles the positive button for the one web view the listener was built with.
 */
package com;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** Closes the privacy-policy dialog and frees its web view. */
public class PrivacyPositiveListener implements MaterialDialog.DialogCallback {
    public final CompatWebView webView;

    public PrivacyPositiveListener(CompatWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onAction(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        // The web view is destroyed only after the dismiss, so it is not torn down while still on
        // screen. It must not be used again.
        webView.destroy();
    }
}
