/*
 * Holds one call-log row: caller name, number, contact id or photo bitmap, call type, duration,
 * and both a raw and a display time string. It is filled either field by field through the
 * no-argument constructor and setters, or in one step through one of two full constructors.
 * viewType is set only through its setter.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import android.graphics.Bitmap;

public class CallLogBean {
    private int id;
    private int viewType;
    private String name;
    private String phoneNumber;
    /**
     * Optional photo. It stays null when the contact-id constructor is used.
     */
    private Bitmap headPortraitBitmap;
    /**
     * Stays 0 when the bitmap constructor is used.
     */
    private long contactId;
    private int type;
    private int duration;
    /**
     * time and displayTime are stored separately, and no method here derives one from the other.
     */
    private String time;
    private String displayTime;

    /**
     * Leaves every field at its default (0 or null) until the setters run.
     */
    public CallLogBean() {
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Bitmap getHeadPortraitBitmap() {
        return headPortraitBitmap;
    }

    public void setHeadPortraitBitmap(Bitmap headPortraitBitmap) {
        this.headPortraitBitmap = headPortraitBitmap;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Carries the photo bitmap directly. contactId and viewType keep their default of 0.
     */
    public CallLogBean(int id, String name, String phoneNumber,
                       Bitmap headPortraitBitmap, int type, int duration, String time, String displayTime) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.headPortraitBitmap = headPortraitBitmap;
        this.type = type;
        this.duration = duration;
        this.time = time;
        this.displayTime = displayTime;
    }

    /**
     * Carries a contact id instead of a bitmap. headPortraitBitmap stays null and viewType stays
     * 0.
     */
    public CallLogBean(int id, String name, String phoneNumber, long contactId, int type, int duration, String time, String displayTime) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.contactId = contactId;
        this.type = type;
        this.duration = duration;
        this.time = time;
        this.displayTime = displayTime;
    }

    @Override
    public String toString() {
        // Lists every field, with the bitmap shown through its own toString. Names, numbers and
        // times are wrapped in quotes, so a null name prints as name='null'.
        return "CallLogBean{" +
                "id=" + id +
                ", viewType=" + viewType +
                ", name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", headPortraitBitmap=" + headPortraitBitmap +
                ", contactId=" + contactId +
                ", type=" + type +
                ", duration=" + duration +
                ", time='" + time + '\'' +
                ", displayTime='" + displayTime + '\'' +
                '}';
    }
}
