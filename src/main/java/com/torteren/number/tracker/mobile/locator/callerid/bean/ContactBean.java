/*
 * Holder for one contact phone entry. The fields are public and mutable, so direct field access
 * and the getters see the same values. contactId links the row to its contact.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

/**
 * One phone row of the device contacts.
 */
public class ContactBean {
    public String phoneNumber;
    public String name;
    public long contactId;

    public ContactBean(String phoneNumber, String name, long contactId) {
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.contactId = contactId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public long getContactId() {
        return contactId;
    }
}
