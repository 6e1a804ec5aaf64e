/*
 * Describes a media folder by name, with an optional cover Uri and a count of the files it holds.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.net.Uri;

public class FolderBean {
    public Uri coverUri;
    public String folderName;
    public int fileNumber;

    /**
     * Leaves coverUri null and fileNumber at 0.
     */
    public FolderBean(String folderName) {
        this.folderName = folderName;
    }

    public FolderBean(Uri coverUri, String folderName, int fileNumber) {
        this.coverUri = coverUri;
        this.folderName = folderName;
        this.fileNumber = fileNumber;
    }
}
