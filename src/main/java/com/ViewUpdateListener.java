/*
 * Starts playback on the dispatcher whenever it is run. The composition argument it receives is
 * ignored.
 */
package com;

public final class ViewUpdateListener implements Dispatcher.Listener {
    public final Dispatcher animationView;

    public ViewUpdateListener(Dispatcher dispatcher) {
        this.animationView = dispatcher;
    }

    @Override
    public final void run(AnimationComposition animationComposition) {
        this.animationView.playAnimation();
    }
}
