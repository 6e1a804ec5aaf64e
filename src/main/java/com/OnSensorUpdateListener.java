package com;

/**
 * Screen that receives compass sensor updates.
 */
public interface OnSensorUpdateListener {
}
