/*
 * Handles the result of a contacts permission request made from a fragment. When granted, it opens
 * the insert-contact screen prefilled with the stored number. When denied, once or permanently, it
 * shows the same toast asking the user to turn the permission on.
 */
package com;

import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import androidx.fragment.app.Fragment;

public class ContactsPermissionCallback implements PermissionRequester.PermissionCallback{
    public final Fragment fragment;
    public final String phoneNumber;
    public ContactsPermissionCallback(Fragment fragment, String phoneNumber){
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }
    @Override
    public void onDenied(String[] permissions) {
        Toast.makeText(fragment.getActivity(), R.string.please_turn_on_the_read_contacts_permission,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGranted() {
        CallUtils.startInsertContact(fragment.getActivity(), phoneNumber);
    }

    @Override
    public void onDeniedForever(String[] permissions) {
        Toast.makeText(fragment.getActivity(), R.string.please_turn_on_the_read_contacts_permission,Toast.LENGTH_SHORT).show();
    }
}
