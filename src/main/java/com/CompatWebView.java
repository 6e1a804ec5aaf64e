/*
 * Builds a WebView that, below Android M, starts from a fresh configuration context created from
 * the given context rather than the context itself.
 */
package com;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

public class CompatWebView extends WebView {
    public CompatWebView(Context context) {
        super(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context);
    }
}
