/*
 * Adapts a map fragment's life cycle to a remote IMapFragmentDelegate. Each callback goes straight
 * to the remote object: activities, inflaters and containers are wrapped with ObjectWrapper on the
 * way out, and the returned view is unwrapped on the way back. The map itself arrives later,
 * through getMapAsync. The fragment is kept only so that onCreate can read its arguments.
 */
package com;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzaq;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * The life cycle of a map fragment forwarded to its remote IMapFragmentDelegate; every
 * RemoteException is rethrown unchecked as RuntimeRemoteException.
 */
public final class MapFragmentWrapper implements LifecycleDelegate {
    public final Fragment fragment;
    public final IMapFragmentDelegate remote;

    public MapFragmentWrapper(Fragment fragment, IMapFragmentDelegate remote) {
        this.fragment = fragment;
        this.remote = remote;
    }

    public final void addCallback(final OnMapReadyCallback callback) {
        try {
            // The remote side calls zzb with its map delegate, which is wrapped in a GoogleMap
            // before the caller's callback sees it.
            remote.getMapAsync(new zzaq() {
                @Override
                public void zzb(IGoogleMapDelegate delegate) {
                    callback.onMapReady(new GoogleMap(delegate));
                }
            });
        } catch (RemoteException e) {
            // Binder failures become unchecked, so these LifecycleDelegate methods need no throws
            // clause.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        try {
            // Options set through inflation attributes arrive under "MapOptions" and go to the
            // remote inflate along with the wrapped activity.
            GoogleMapOptions options = attrs.getParcelable("MapOptions");
            remote.onInflate(ObjectWrapper.wrap(activity), options, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // Options given as fragment arguments go to the remote side with a copy of the saved state.
            Bundle state = savedInstanceState == null ? new Bundle() : new Bundle(savedInstanceState);
            Bundle args = fragment.getArguments();
            // Arguments without MapOptions leave the state as copied; the key is the same one
            // onInflate reads from the attributes.
            if (args != null && args.containsKey("MapOptions")) {
                state.putParcelable("MapOptions", args.getParcelable("MapOptions"));
            }
            // The remote object gets the copy, never the caller's own bundle, so adding MapOptions
            // does not change savedInstanceState.
            remote.onCreate(state);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The remote side returns the view wrapped, and unwrap turns it back into an Android
            // View.
            return (View) ObjectWrapper.unwrap(remote.onCreateView(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), savedInstanceState));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Start, resume, pause, stop and destroy are forwarded one for one, in whatever order the
     * fragment calls them.
     */
    @Override
    public final void onStart() {
        try {
            remote.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            remote.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            remote.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            remote.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            // Only the view is torn down here; the remote map object stays until onDestroy.
            remote.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            remote.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            remote.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            // The remote map writes its own state into outState, which the framework later passes
            // back to onCreate.
            remote.onSaveInstanceState(outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
