package com;

import org.osmdroid.util.PointAccepter;
import org.osmdroid.util.PointL;

/**
 * Collapses runs of points that share a time or a value, passing on only
 * the extremes and the end point of each run.
 */
public class RangeDeduper implements PointAccepter {

    /** Set by {@link RangeDeduper#restart}; the next point is passed on unchanged. */
    public boolean pending;
    /** Most recent point received. */
    public final PointL last = new PointL();

    /** First point of the current run, used by {@link RangeDeduper#flushPending}. */
    public final PointL previous = new PointL();
    /** 0 = no run, 1 = run with a fixed {@link TimedValue#time}, 2 = run with a fixed {@link TimedValue#value} */
    public int mode;
    /**
     * Bounds of the current run: values while mode is 1, times while mode is 2. Only meaningful
     * while mode is not 0.
     */
    public long rangeMin;
    public long rangeMax;

    public final PointAccepter downstream;

    public RangeDeduper(final PointAccepter progressListener) {
        downstream = progressListener;
    }

    @Override
    public void add(final long time, final long value) {
        // The first point after a restart is passed on without comparison, because last still
        // holds a point from before the restart.
        if (pending) {
            pending = false;
            downstream.add(time, value);
            last.x = time;
            last.y = value;
            return;
        }

        // An exact repeat of the last point is dropped and leaves the run unchanged.
        if(last.x == time && last.y == value) {
            return;
        }
        if(last.x == time) {
            if(mode == 1) {
                if(rangeMin > value) {
                    rangeMin = value;
                }
                if(rangeMax < value) {
                    rangeMax = value;
                }
            } else {
                // Closes any run keyed on value before a run keyed on time starts, so each run is
                // emitted with its own fixed coordinate.
                flushPending();
                mode = 1;
                previous.set(last);
                // The run is seeded from both points. Example: last (5, 10), new (5, 3) gives
                // rangeMin 3 and rangeMax 10.
                rangeMin = Math.min(value, last.y);
                rangeMax = Math.max(value, last.y);
            }
        } else if(last.y ==  value) {
            if(mode == 2) {
                if(rangeMin > time) {
                    rangeMin = time;
                }
                if(rangeMax < time) {
                    rangeMax = time;
                }
            } else {
                flushPending();
                mode = 2;
                previous.set(last);
                rangeMin = Math.min(time, last.x);
                rangeMax = Math.max(time, last.x);
            }
        } else {
            // The point differs in both time and value, so any open run is closed before this
            // point is passed on.
            flushPending();
            downstream.add(time, value);
        }
        // Run points also update last, so flushPending emits the true end of the run.
        last.x = time;
        last.y = value;
    }

    @Override
    public void init() {
        pending = true;
        mode = 0;
        downstream.init();
    }

    @Override
    public void end() {
        flushPending();
        downstream.end();
    }

    /** Emits the extremes of the current run that lie outside its first and last points, then the last point. */
    public final void flushPending() {
        switch(mode) {
            case 1: {
                long mm1 = previous.x;
                long mm2 = previous.y;
                long mM1 = last.y;
                // Orders the first and last values so each extreme is checked against the nearer
                // bound. Example: run at time 5 with values 10, 2, 8, 7 emits (5, 2) and then (5,
                // 7). Point 10 went out when it arrived.
                if(mm2 > mM1) {
                    long x = mm2; mm2 = mM1; mM1 = x;
                }
                if(rangeMin < mm2) {
                    downstream.add(mm1, rangeMin);
                }
                if(rangeMax > mM1) {
                    downstream.add(mm1, rangeMax);
                }
                downstream.add(mm1, last.y);
                break;
            }
            case 2: {
                long mm1 = previous.y;
                long mm2 = previous.x;
                long mM1 = last.x;
                if(mm2 > mM1) {
                    long x = mm2; mm2 = mM1; mM1 = x;
                }
                if(rangeMin < mm2) {
                    downstream.add(rangeMin, mm1);
                }
                if(rangeMax > mM1) {
                    downstream.add(rangeMax, mm1);
                }
                downstream.add(last.x, mm1);
                break;
            }
        }
        // Resetting mode makes a second flush emit nothing.
        mode = 0;
    }
}
