/*
 * Saves the number typed on the number detail screen as a contact once permission is granted. Both
 * kinds of denial do nothing.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public class NumberDetailPermissionCallback implements PermissionRequester.PermissionCallback {

    public final NumberDetailActivity activity;

    public NumberDetailPermissionCallback(NumberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        String newNumber = activity.binding.numberInput.getText().toString();
        // The action label picks the path. When it equals the localized "add" string, a contact is
        // inserted with the typed number and phoneNumber. Otherwise the contact with contactId is
        // edited or inserted. Changing that label's text therefore changes which path runs.
        if (activity.binding.actionText.getText().toString().equals(activity.getString(R.string.add))) {
            CallerInfoUtils.insertContact(activity.selfActivity,newNumber,activity.phoneNumber);
        }else{
            CallUtils.editOrInsertContact(activity.selfActivity,newNumber,activity.contactId);
        }
    }

    @Override
    public void onDenied(String[] permissions) {
    }

    @Override
    public void onDeniedForever(String[] permissions) {
    }
}
