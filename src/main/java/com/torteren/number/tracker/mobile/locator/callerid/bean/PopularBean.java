/*
 * Public-field holder for a name, an icon resource id, a package name and a list of poster ids.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import java.util.List;

public class PopularBean {
    public String name;
    public int iconId;
    public String pkgName;
    public List<Integer> posters;
    
    /**
     * The posters list is stored as passed, not copied.
     */
    public PopularBean(String name, int iconId, String pkgName, List<Integer> posters) {
        this.name = name;
        this.iconId = iconId;
        this.pkgName = pkgName;
        this.posters = posters;
    }
}
