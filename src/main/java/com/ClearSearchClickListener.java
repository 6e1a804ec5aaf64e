package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ContactsFragment;

/**
 * Empties a search field: the address search, or the photo dialer's contacts search (the full
 * list comes back through its text watcher).
 */
public class ClearSearchClickListener implements View.OnClickListener {
    public final OSMSearchResultActivity activity;
    public final ContactsFragment fragment;

    public ClearSearchClickListener(OSMSearchResultActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ClearSearchClickListener(ContactsFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            fragment.binding.etSearchContacts.setText("");
        } else {
            activity.binding.etSearchAddress.setText("");
        }
    }
}
