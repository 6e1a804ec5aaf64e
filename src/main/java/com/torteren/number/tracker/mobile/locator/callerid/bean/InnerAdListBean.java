/*
 * Describes one list entry: a name resource id, an icon resource id, a package name and a NORMAL
 * or MORE kind. Both constructors route every value through the setters.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

public class InnerAdListBean {
    private int nameId;
    private int iconId;
    private String pkgName;
    /**
     * Stays NORMAL unless the four-argument constructor or setType changes it.
     */
    private InnerAdType type = InnerAdType.NORMAL;

    public InnerAdListBean(int nameId, int iconId, String pkgName) {
        setNameId(nameId);
        setIconId(iconId);
        setPkgName(pkgName);
    }

    /**
     * Passing null for type replaces the NORMAL default with null, so getType can then return
     * null.
     */
    public InnerAdListBean(int nameId, InnerAdType type, int iconId, String pkgName) {
        setNameId(nameId);
        setType(type);
        setIconId(iconId);
        setPkgName(pkgName);
    }

    public int getIconId() {
        return iconId;
    }

    public int getNameId() {
        return nameId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public InnerAdType getType() {
        return type;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setType(InnerAdType type) {
        this.type = type;
    }

    public enum InnerAdType {
        NORMAL, MORE
    }
}
