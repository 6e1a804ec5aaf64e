/*
 * Turns off the outer holder reached through the given CallStateRefresher whenever this callback
 * fires.
 */
package com;

public class CloseListener implements CallbackOwner.Callback {

    public final CallStateRefresher owner;

    public CloseListener(final CallStateRefresher phoneStateCallback) {
        this.owner = phoneStateCallback;
    }

    @Override
    public void onCallback() {
        owner.holder.outer.setActive(false);
    }
}
