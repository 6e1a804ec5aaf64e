package com;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The fragment that hosts LifecycleCallbacks: state counts how far it got (1 created, 2 started,
 * 3 resumed, 4 stopped, 5 destroyed) and savedState is the bundle it was created with.
 */
public abstract class LifecycleHost {
    public int state;
    @Nullable
    public Bundle savedState;
}
