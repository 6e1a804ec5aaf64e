/*
 * A video Media entry that adds a duration and a file path to the inherited uri.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.net.Uri;

public class VideoBean extends Media {
    public int duration;
    public String path;
    /**
     * Sets the inherited uri as well.
     */
    public VideoBean(int duration, Uri uri, String path) {
        this.duration = duration;
        this.uri = uri;
        this.path = path;
    }
}
