/*
 * Handles the outcome of the contacts permission request for the contacts screen. On grant it
 * loads contacts. On either kind of denial it records that the request was made, empties the
 * contact list, reruns the current search over that empty list, and shows both a dialog and a
 * short toast asking the user to enable the permission. Confirming the dialog opens the system
 * details page for this app, where the permission can be switched on.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ContactsFragment;

import java.util.ArrayList;

public class ContactsPermissionCallback2 implements PermissionRequester.PermissionCallback {
    public final ContactsFragment fragment;

    public ContactsPermissionCallback2(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.loadContacts();
    }

    @Override
    public void onDenied(String[] deniedPermissions) {
        // Set on denial as well as grant-time paths elsewhere, marking that the user has already
        // been asked.
        fragment.permissionRequested = true;
        // Replacing the list before the search call means the search runs over no contacts instead
        // of a stale set.
        fragment.contacts = new ArrayList<>();
        ContactsFragment.searchWithInput(fragment);
        FragmentActivity activity = fragment.getActivity();
        PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.message = fragment.getString(R.string.please_turn_on_the_read_contacts_permission);
        permissionDialog.confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI points the settings screen at this app's own entry.
                    intent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        permissionDialog.show();
        Toast.makeText(fragment.getActivity(), R.string.please_turn_on_the_read_contacts_permission, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeniedForever(String[] deniedPermissions) {
        // Same steps as onDenied; a permanent denial can only be reversed from the settings page
        // that the dialog opens.
        fragment.permissionRequested = true;
        fragment.contacts = new ArrayList<>();
        ContactsFragment.searchWithInput(fragment);
        FragmentActivity activity = fragment.getActivity();
        PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.message = fragment.getString(R.string.please_turn_on_the_read_contacts_permission);
        permissionDialog.confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + fragment.getActivity().getPackageName()));
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        permissionDialog.show();
        Toast.makeText(fragment.getActivity(), R.string.please_turn_on_the_read_contacts_permission, Toast.LENGTH_SHORT).show();
    }
}
