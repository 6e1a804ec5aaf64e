/*
 * Dispatcher listener that, when run, calls setMaxFrame on its owner with the stored key; the
 * composition argument is not used.
 */
package com;

public final class StringCallback implements Dispatcher.Listener {
    public final Dispatcher owner;
    public final String key;

    public StringCallback(Dispatcher suppressTransitionCallback, String str) {
        this.owner = suppressTransitionCallback;
        this.key = str;
    }

    @Override
    public final void run(AnimationComposition animationComposition) {
        this.owner.setMaxFrame(this.key);
    }
}
