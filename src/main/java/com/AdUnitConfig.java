package com;

/**
 * One ad unit of the "at" waterfall.
 */
public class AdUnitConfig {
    public String adUnitId;

    public AdUnitConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
