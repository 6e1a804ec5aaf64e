/*
 * Serializable data holder whose field names match JSON keys such as place_id and display_name. A
 * name-based mapper can fill them directly, and rows can pass through intents. place_id has a
 * getter but no setter.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import java.io.Serializable;

/**
 * One address-search result (Nominatim fields) or history row. viewType: 1 history row, 2
 * clear-history footer, other values a search result.
 */
public class AddressResultBean implements Serializable {
    private long place_id;
    private double lat;
    private double lon;
    private String display_name;
    private int viewType;

    public long getPlace_id() {
        return place_id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
