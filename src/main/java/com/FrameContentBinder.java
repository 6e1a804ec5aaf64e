/*
 * Swaps the contents of a FrameLayout for the view the presenter's delegate creates from the
 * inflater, parent and saved state captured at construction; attach ignores its argument.
 */
package com;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class FrameContentBinder implements ListAdapterBridge {
    @Override
    public final int getItemCount() {
        // Returns a constant that depends on no field.
        return 2;
    }

    public final LifecycleFragmentDelegate presenter;

    public final FrameLayout container;

    public final LayoutInflater inflater;

    public final ViewGroup parent;

    public final Bundle savedState;

    public FrameContentBinder(LifecycleFragmentDelegate binder, FrameLayout preview,
                           LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.presenter = binder;
        this.container = preview;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedInstanceState;
    }

    @Override
    public final void attach(LifecycleDelegate viewHolder) {
        // Clearing first means repeated attach calls leave one child in the frame instead of
        // stacking views.
        container.removeAllViews();
        container.addView(presenter.delegate.onCreateView(inflater, parent, savedState));
    }
}
