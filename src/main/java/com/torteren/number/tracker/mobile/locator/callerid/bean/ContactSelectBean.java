/*
 * Public-field holder for one contact in a selection list: its Uri, name and number, plus a
 * selection flag that starts false.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.net.Uri;

public class ContactSelectBean {
    public Uri uri;
    public String name;
    public String phoneNumber;
    public boolean isSelect = false;

    public ContactSelectBean(Uri uri, String name, String phoneNumber) {
        this.uri = uri;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }
}
