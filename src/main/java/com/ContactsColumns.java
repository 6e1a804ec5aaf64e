package com;

import android.provider.ContactsContract;

/**
 * Columns the photo dialer reads from the phone table, by index: contact id, name, number, time.
 */
public class ContactsColumns {
    public static final String[] columns = {
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP};
}
