package com.torteren.number.tracker.mobile.locator.callerid.bean;

import java.util.Objects;

/**
 * A missed caller. Equal by phone number only, so counts are found again by number whatever the
 * name was when the call was counted.
 */
public class MissedCallBean {
    public final String name;
    public final String phoneNumber;

    public MissedCallBean(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MissedCallBean && Objects.equals(phoneNumber, ((MissedCallBean) o).phoneNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(phoneNumber);
    }
}
