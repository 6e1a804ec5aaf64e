/*
 * Handles a tap on the dialpad's create-contact control. It logs an analytics event, then either
 * opens the contact insert screen directly when the app is the default dialer, or asks for
 * contacts read and write permission. In the permission case it hands the fragment and its current
 * search text to a callback.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

import java.util.Objects;

public final class DialpadContactsClickListener implements View.OnClickListener {
    public final DialpadFragment fragment;

    public DialpadContactsClickListener(DialpadFragment dialpadFragment) {
        this.fragment = dialpadFragment;
    }

    @Override
    public final void onClick(View view) {
        final DialpadFragment dialpadFragment = this.fragment;
        // Fails fast with a NullPointerException if the listener was built without a fragment.
        Objects.requireNonNull(dialpadFragment);
        AnalyticsHelper.logEvent("photo_dialer_dialer_page_click", "create_contacts");
        if (CallUtils.isDefaultDialer(dialpadFragment.getActivity())) {
            CallUtils.startInsertContact(dialpadFragment.getActivity(), dialpadFragment.searchText);
            return;
        }
        BaseActivity baseActivity = (BaseActivity) dialpadFragment.getActivity();
        String[] permissions = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
        ContactsPermissionCallback callback = new ContactsPermissionCallback(dialpadFragment, dialpadFragment.searchText);
        baseActivity.permissionHelper.request(permissions, true, callback);
    }
}
