/*
 * Holds four strings for one place type: a params name, a list name, a list icon URL and a map
 * icon URL. Each is set in the constructor and can be changed through its setter.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

public class PlaceTypeBean {
    private String paramsName;
    private String listName;
    private String listIconUrl;
    private String mapIconUrl;

    /**
     * The argument order matches the field order. All four arguments are strings, so swapped
     * arguments still compile.
     */
    public PlaceTypeBean(String paramsName, String listName, String listIconUrl, String mapIconUrl) {
        this.paramsName = paramsName;
        this.listName = listName;
        this.listIconUrl = listIconUrl;
        this.mapIconUrl = mapIconUrl;
    }

    public String getListIconUrl() {
        return listIconUrl;
    }

    public String getListName() {
        return listName;
    }

    public String getMapIconUrl() {
        return mapIconUrl;
    }

    public String getParamsName() {
        return paramsName;
    }

    public void setListIconUrl(String listIconUrl) {
        this.listIconUrl = listIconUrl;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setMapIconUrl(String mapIconUrl) {
        this.mapIconUrl = mapIconUrl;
    }

    public void setParamsName(String paramsName) {
        this.paramsName = paramsName;
    }
}
