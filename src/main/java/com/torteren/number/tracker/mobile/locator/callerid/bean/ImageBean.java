/*
 * An image Media entry that adds a file path to the inherited uri.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.net.Uri;

public class ImageBean extends Media {
    public String path;

    public ImageBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}
