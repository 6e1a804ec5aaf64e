package com;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class FragmentMapDelegate extends LifecycleFragmentDelegate {

  public final Fragment fragment;

  public OnDelegateReadyListener listener;

  public Activity activity;
  public final List pendingCallbacks = new ArrayList<>();

  public FragmentMapDelegate(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void init(OnDelegateReadyListener listener) {
    this.listener = listener;
    flushPending();
  }

  /**
   * This runs only when activity and listener are both set and no delegate exists yet. Until then
   * it returns with no effect.
   */
  public final void flushPending() {
    if (activity == null || listener == null || delegate != null) {
      return;
    }
    try {
      MapsInitializer.initialize(activity);
      MapDelegateCreator creator =
          MapViewDelegateFactory.create(activity, null);
      RemoteMapFragment remoteFragment = creator.zzh(new ObjectWrapper<>(activity));
      listener.onDelegateReady(new MapFragmentWrapper(fragment, remoteFragment));

      // Callbacks queued before the delegate existed are handed over, then cleared so none is
      // added twice.
      for (OnMapReadyCallback callback : (List<OnMapReadyCallback>) pendingCallbacks) {
        ((MapFragmentWrapper) delegate).addCallback(callback);
      }
      pendingCallbacks.clear();
    } catch (RemoteException e) {
      // Remote failures are rethrown unchecked.
      throw new MapRemoteException(e);
    } catch (ServicesException e) {
      // services unavailable: leave the delegate unset
    }
  }
}
