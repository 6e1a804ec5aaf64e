/*
 * Pairs a feature id, boxed so it may be null, with a package name.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

public class LocatorAdBean {
    public Integer featureId;
    public String pkgName;

    public LocatorAdBean(Integer featureId, String pkgName) {
        this.featureId = featureId;
        this.pkgName = pkgName;
    }
}
