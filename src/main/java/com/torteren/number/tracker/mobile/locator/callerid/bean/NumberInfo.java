package com.torteren.number.tracker.mobile.locator.callerid.bean;

import java.io.Serializable;

/**
 * A number handed to the number-detail page (intent extra "key_number_info"). Location, carrier
 * and photo may be null: the detail page looks them up itself.
 */
public class NumberInfo implements Serializable {
    private final String number;
    private final String location;
    private final String carrier;
    private final boolean isContact;
    private final String name;
    private final String photoUri;

    public NumberInfo(String number, String location, String carrier, boolean isContact, String name,
                      String photoUri) {
        this.number = number;
        this.location = location;
        this.carrier = carrier;
        this.isContact = isContact;
        this.name = name;
        this.photoUri = photoUri;
    }

    public String getNumber() {
        return number;
    }

    public boolean isContact() {
        return isContact;
    }

    public String getName() {
        return name;
    }
}
