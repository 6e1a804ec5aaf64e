package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ContactsFragment;

/**
 * Clears the contacts search box (the full list comes back through the text watcher).
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final ContactsFragment fragment;

    public ClearSearchClickListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.etSearchContacts.setText("");
    }
}
