/*
 * Describes one button style theme by name, with checked and locked flags that callers toggle
 * through setters and an optional folder.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

public class ButtonStyleThemeBean {
    private String name;
    private int callResource, btnStyleResource;
    private boolean isLocked;
    private boolean isChecked;
    private String folder;

    /**
     * The folder is not set here and stays null until setFolder is called.
     */
    public ButtonStyleThemeBean(String name, boolean isChecked, boolean isLocked) {
        this.name = name;
        this.isChecked = isChecked;
        this.isLocked = isLocked;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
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

    public void setName(String name) {
        this.name = name;
    }
}
