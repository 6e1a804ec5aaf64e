package com;

/**
 * One ad slot: up to three unit ids tried in order, and the load state of its ad.
 * State: -1 none, 0 loading, 1 loaded, 2 failed.
 */
public class AdPlacement {
    public String firstUnitId;
    public String secondUnitId;
    public String thirdUnitId;
    public int state = -1;
    /** How long a loaded ad stays usable, in ms. */
    public long cacheDuration = 60 * 59 * 1000;
    public long loadedAt;

    public AdPlacement(String firstUnitId, String secondUnitId, String thirdUnitId) {
        this.firstUnitId = firstUnitId;
        this.secondUnitId = secondUnitId;
        this.thirdUnitId = thirdUnitId;
    }

    public void setState(int state) {
        this.state = state;
        if (state == 1) {
            loadedAt = System.currentTimeMillis();
        }
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - loadedAt > cacheDuration;
    }

    public String getFirstUnitId() {
        return firstUnitId == null ? "" : firstUnitId;
    }

    public String getSecondUnitId() {
        return secondUnitId == null ? "" : secondUnitId;
    }

    public String getThirdUnitId() {
        return thirdUnitId == null ? "" : thirdUnitId;
    }
}
