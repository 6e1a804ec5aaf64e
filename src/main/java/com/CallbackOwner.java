package com;

/** Owner of a no-argument callback. */
public interface CallbackOwner {
    interface Callback {
        void onCallback();
    }
}
