package com;

/**
 * (Misnamed) one screen's ad slot for the "lt" network: its placement and load status
 * (-1 none, 0 loading, 1 loaded, 2 failed), kept in step with the placement's state.
 */
public class PermissionRequest {
    public final AdPlacement placement;

    public PermissionRequest(AdPlacement placement) {
        this.placement = placement;
    }

    /** True once a load has ended, loaded or failed. */
    public boolean isActive() {
        return placement.state == 1 || placement.state == 2;
    }

    public void setStatus(int status) {
        placement.setState(status);
    }
}
