/*
 * Stores a frame position and applies it as the dispatcher's minimum frame when run is called; the
 * composition argument is ignored.
 */
package com;

public final class PositionClickListener implements Dispatcher.Listener {
    public final Dispatcher dispatcher;
    public final int position;

    public PositionClickListener(Dispatcher dispatcher, int position) {
        this.dispatcher = dispatcher;
        this.position = position;
    }

    @Override
    public final void run(AnimationComposition animationComposition) {
        this.dispatcher.setMinFrame(this.position);
    }
}
