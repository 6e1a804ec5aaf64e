/*
 * Base for image and video entries. It holds only a uri, initially null.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.net.Uri;

public class Media {
    public Uri uri = null;
}
