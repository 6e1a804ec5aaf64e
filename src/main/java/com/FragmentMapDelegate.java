/*
 * Creates the remote map fragment delegate for a Fragment once both an Activity and a creation
 * listener are present. init stores the listener and calls flushPending, which does nothing unless
 * activity and listener are set and delegate is still null. Otherwise it initializes Maps, gets a
 * creator from zzca.zza, and asks it for an IMapFragmentDelegate. It then hands a
 * MapFragmentWrapper to the listener, adds the queued OnMapReadyCallbacks to the delegate and
 * clears the queue.
 */
package com;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class FragmentMapDelegate extends LifecycleFragmentDelegate {

  public final Fragment fragment;

  public OnDelegateCreatedListener listener;

  public Activity activity;
  /**
   * A raw List of OnMapReadyCallback entries waiting for the delegate; flushPending casts it back
   * to that type.
   */
  public final List pendingCallbacks = new ArrayList<>();

  public FragmentMapDelegate(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void init(OnDelegateCreatedListener listener) {
    this.listener = listener;
    flushPending();
  }

  public final void flushPending() {
    // Because delegate must still be null, calling this again after creation does nothing.
    if (activity == null || listener == null || delegate != null) {
      return;
    }
    try {
      MapsInitializer.initialize(activity);
      zzf creator =
          zzca.zza(activity, null);
      IMapFragmentDelegate remoteFragment = creator.zzf(ObjectWrapper.wrap(activity));
      listener.onDelegateCreated(new MapFragmentWrapper(fragment, remoteFragment));

      // The loop uses the inherited delegate field, read after the listener has been called, and
      // casts it to MapFragmentWrapper.
      for (OnMapReadyCallback callback : (List<OnMapReadyCallback>) pendingCallbacks) {
        ((MapFragmentWrapper) delegate).addCallback(callback);
      }
      pendingCallbacks.clear();
    } catch (RemoteException e) {
      // A RemoteException is rethrown unchecked. Missing Play services leave delegate null, so a
      // later call passes the guard again.
      throw new RuntimeRemoteException(e);
    } catch (GooglePlayServicesNotAvailableException e) {
      // services unavailable: leave the delegate unset
    }
  }
}
