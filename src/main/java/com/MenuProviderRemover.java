/*
 * Lifecycle observer that detaches a menu provider from a MenuHostHelper once the observed
 * lifecycle is destroyed.
 */
package com;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuProviderRemover implements LifecycleEventObserver {

    public final MenuHostHelper menuHost;
    public final MenuProvider menuProvider;

    public MenuProviderRemover(MenuHostHelper menuHost, MenuProvider menuProvider) {
        this.menuHost = menuHost;
        this.menuProvider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MenuHostHelper menuHost = this.menuHost;
        MenuProvider menuProvider = this.menuProvider;
        // Only ON_DESTROY removes the provider; every other event is ignored, so the menu entries
        // remain through stop and start.
        if (event == Lifecycle.Event.ON_DESTROY) {
            menuHost.removeMenuProvider(menuProvider);
        }
    }
}
