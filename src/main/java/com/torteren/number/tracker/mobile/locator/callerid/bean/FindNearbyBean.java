/*
 * Holds one place result from a location search: numeric ids, latitude and longitude, a bounding
 * box, a display name, a type, an icon and an importance score. The fields use snake_case names
 * and the class has only the implicit no-argument constructor, so a reflection-based JSON mapper
 * such as Gson can fill the fields by key name. The getters and setters expose each field
 * unchanged.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import java.util.List;

public class FindNearbyBean {
    private int place_id;
    private String licence;
    /**
     * Declared as long, unlike the int place_id.
     */
    private long osm_id;
    private double lat;
    private double lon;
    /**
     * Bounding box values are kept as strings, so callers must parse them before doing any
     * arithmetic.
     */
    private List<String> boundingbox;
    private String osm_type;
    private String display_name;
    private String type;
    private String icon;
    private double importance;

    public List<String> getBoundingbox() {
        return boundingbox;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getIcon() {
        return icon;
    }

    public double getImportance() {
        return importance;
    }

    public double getLat() {
        return lat;
    }

    public String getLicence() {
        return licence;
    }

    public double getLon() {
        return lon;
    }

    public long getOsm_id() {
        return osm_id;
    }

    public String getOsm_type() {
        return osm_type;
    }

    public int getPlace_id() {
        return place_id;
    }

    public String getType() {
        return type;
    }

    public void setBoundingbox(List<String> boundingbox) {
        this.boundingbox = boundingbox;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImportance(double importance) {
        this.importance = importance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOsm_id(long osm_id) {
        this.osm_id = osm_id;
    }

    public void setOsm_type(String osm_type) {
        this.osm_type = osm_type;
    }

    public void setPlace_id(int place_id) {
        this.place_id = place_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
