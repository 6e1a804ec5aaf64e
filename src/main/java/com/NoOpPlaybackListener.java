/*
 * Implements osmdroid's PointAccepter callbacks add, init and end; calling any of them raises
 * NullPointerException through throw null.
 */
package com;

import org.osmdroid.util.PointAccepter;

public class NoOpPlaybackListener implements PointAccepter {

    @Override
    public void add(long progress, long estimatedParkTime) {
        throw null;
    }

    @Override
    public void init() {
        throw null;
    }

    @Override
    public void end() {
        throw null;
    }
}
