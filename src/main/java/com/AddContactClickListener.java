/*
 * Click handler for the contacts page's add icon. It logs the tap, then asks the host
 * BaseActivity's permission helper for read and write contacts access. A
 * ContactsPermissionCallback for the fragment carries on once the request returns.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ContactsFragment;

/**
 * The contacts page's add icon: asks for the contacts permissions, then opens the new-contact
 * screen.
 */
public final class AddContactClickListener implements View.OnClickListener {
    public final ContactsFragment fragment;

    public AddContactClickListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment must be attached to a BaseActivity. Otherwise the cast or the call on a null
     * activity throws.
     */
    @Override
    public void onClick(View view) {
        // Logged before the request, so the tap is counted even when permission is denied.
        AnalyticsHelper.logEvent("photo_dialer_contacts_page_click", "create_contacts");
        ((BaseActivity) fragment.getActivity()).permissionHelper.request(
                new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"}, true,
                new ContactsPermissionCallback(fragment, ""));
    }
}
