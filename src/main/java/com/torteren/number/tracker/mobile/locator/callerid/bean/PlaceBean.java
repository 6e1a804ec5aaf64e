/*
 * Holds one map place: a type string, a name, an address and a LatLng position from the Google
 * Play services maps library.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import com.google.android.gms.maps.model.LatLng;

public class PlaceBean {
    private String placeType;
    private String name;
    private String address;
    private LatLng mLatLng;

    /**
     * The position argument is stored in mLatLng, which getLatLng and setLatLng read and write.
     */
    public PlaceBean(String placeType, String name, String address, LatLng LatLng) {
        this.placeType = placeType;
        this.name = name;
        this.address = address;
        mLatLng = LatLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public String getName() {
        return name;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Replaces the stored position reference. The LatLng object is kept as passed.
     */
    public void setLatLng(LatLng latLng) {
        mLatLng = latLng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }
}
