/*
 * Keeps the parsed base web address of Google Plus as a shared Uri constant.
 */
package com;

import android.net.Uri;

public final class GooglePlusLinks {
    public static final Uri circlesUri;

    static {
        Uri uri = Uri.parse("https://plus.google.com/");
        circlesUri = uri;
        uri.buildUpon().appendPath("circles").appendPath("find").build();
    }
}
