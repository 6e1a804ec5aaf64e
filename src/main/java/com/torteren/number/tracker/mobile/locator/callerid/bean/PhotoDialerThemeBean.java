/*
 * Describes one photo dialer theme with a large image name, a thumbnail name, an optional folder
 * and path, and checked and locked flags. Four constructors fill different subsets of these
 * fields. path, type and viewType are set only through setters, so any unset string is null, any
 * unset number is 0 and any unset flag is false.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

public class PhotoDialerThemeBean {
    private String folder;
    private String bigName;
    private String thumbName;
    private String path;
    private int type;
    private boolean isLocked;
    private boolean isChecked;
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Leaves both flags false and the folder null.
     */
    public PhotoDialerThemeBean(String bigName, String thumbName) {

        this.bigName = bigName;
        this.thumbName = thumbName;
    }

    /**
     * Sets the flags but leaves folder and path null.
     */
    public PhotoDialerThemeBean(String bigName, String thumbName, boolean isChecked, boolean isLocked) {
        this.bigName = bigName;
        this.thumbName = thumbName;
        this.isChecked = isChecked;
        this.isLocked = isLocked;
    }

    /**
     * Every field stays at its default until the setters run.
     */
    public PhotoDialerThemeBean() {
    }

    /**
     * Sets the folder but leaves both flags false.
     */
    public PhotoDialerThemeBean(String bigName, String thumbName, String folder) {
        this.bigName = bigName;
        this.thumbName = thumbName;
        this.folder = folder;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getBigName() {
        return bigName;
    }

    public String getFolder() {
        return folder;
    }

    public String getThumbName() {
        return thumbName;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setBigName(String bigName) {
        this.bigName = bigName;
    }

    public void setThumbName(String thumbName) {
        this.thumbName = thumbName;
    }


}
