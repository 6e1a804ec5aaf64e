/*
 * Dispatcher listener holding a tag; when run with a composition, it calls setMinFrame on its
 * owner with that tag.
 */
package com;

public final class ProxyCallback implements Dispatcher.Listener {
    public final Dispatcher owner;
    public final String tag;

    public ProxyCallback(Dispatcher animationDispatcher, String dispatchKey) {
        owner = animationDispatcher;
        tag = dispatchKey;
    }

    @Override
    public final void run(AnimationComposition animationComposition) {
        owner.setMinFrame(tag);
    }
}
