/*
 * A listener that ignores the composition it receives and passes its stored startIndex and
 * signalCount to the dispatcher's setMinAndMaxFrame.
 */
package com;

public final class SelectionForwarder implements Dispatcher.Listener {
	public final Dispatcher listenerHolder;
    public final int startIndex;
    public final int signalCount;

    public SelectionForwarder(Dispatcher listenerHolder, int startIndex, int signalCount) {
        this.listenerHolder = listenerHolder;
        this.startIndex = startIndex;
        this.signalCount = signalCount;
    }

	@Override
    public final void run(AnimationComposition listener) {
        listenerHolder.setMinAndMaxFrame(startIndex,this.signalCount);
    }

}
