package com;

/**
 * Every callback throws NullPointerException, so this listener must never receive events.
 */
public class NoOpPlaybackListener implements ProgressListener {

    @Override
    public void onProgress(long progress, long estimatedParkTime) {
        throw null;
    }

    @Override
    public void onPause() {
        throw null;
    }

    @Override
    public void onStop() {
        throw null;
    }
}
