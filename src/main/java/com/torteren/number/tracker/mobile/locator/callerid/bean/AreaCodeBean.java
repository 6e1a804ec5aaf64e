/*
 * Holds an area name and its area code, set once by the constructor and only read afterwards.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

public class AreaCodeBean {
    private String mAreaCode, mAreaName;

    /**
     * Takes the name first, then the code.
     */
    public AreaCodeBean(String areaName, String areaCode) {
        mAreaName = areaName;
        mAreaCode = areaCode;
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    public String getAreaName() {
        return mAreaName;
    }
}
