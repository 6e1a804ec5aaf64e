/*
 * Binds and unbinds Android services while remembering which ServiceConnection objects it bound.
 * Unbinding an untracked connection goes straight to the context, while a tracked one is removed
 * from the map after unbinding. A single shared instance comes from getInstance. bindService
 * routes through bindInternal, which may refuse a target package based on its application flags,
 * records the connection, and removes it again if binding throws or returns false.
 */
package com;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import com.google.android.gms.common.internal.zzs;

public class ConnectionTracker {
	@NonNull
	public ConcurrentHashMap<ServiceConnection, ServiceConnection> serviceConnections = new ConcurrentHashMap<>();
	@Nullable
	public static volatile ConnectionTracker instance = null;

	public static final Object lock = new Object();

	@NonNull
	public static ConnectionTracker getInstance() {
		// Double-checked locking: instance is volatile, and the second null test under the lock
		// keeps two threads from each creating one.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ConnectionTracker();
				}
			}
		}


		Objects.requireNonNull(instance, "null reference");
		return instance;
	}


	public static final boolean bindServiceCompat(Context context, Intent i, ServiceConnection connection, int flags, @Nullable Executor executor) {
		// Android 10 and later offer an overload that takes an Executor for callbacks. It is used
		// only when an executor is given; otherwise the classic overload runs.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
			if (executor == null) {
				return context.bindService(i, connection, flags);
			}

			return context.bindService(i, flags,executor, connection);
		} else {

			return context.bindService(i, connection, flags);
		}
	}

	public boolean bindService(@NonNull Context context, @NonNull Intent intent, @NonNull ServiceConnection serviceConnection, int i2) {
		return bindInternal(context, context.getClass().getName(), intent, serviceConnection, i2, true, null);
	}

	public void unbindService(@NonNull Context context, @NonNull ServiceConnection serviceConnection) {
		// Untracked and zzs connections are unbound directly. The listed exceptions are swallowed,
		// so unbinding a connection that is not bound does not throw.
		if (serviceConnection instanceof zzs || !this.serviceConnections.containsKey(serviceConnection)) {
			try {
				context.unbindService(serviceConnection);
			} catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
			}
			return;
		}

		ServiceConnection serviceConnection2 = this.serviceConnections.get(serviceConnection);
		try {
			context.unbindService(serviceConnection2);
		} catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
		} finally {
			// The entry is dropped in finally, so it leaves the map even when unbinding fails.
			this.serviceConnections.remove(serviceConnection);
		}
	}

	public final boolean bindInternal(Context context, String s, Intent intent, ServiceConnection serviceConnection, int i, boolean z, @Nullable Executor executor) {
		ComponentName componentName = intent.getComponent();
		if (componentName != null) {
			String name = componentName.getPackageName();
			"com.google.android.gms".equals(name);
			try {
				// If the target package's application info has that flag bit set, no binding is
				// attempted. An unknown package skips this check.
				if ((AppManagerHolder.getManager(context).getApplicationInfo(name, 0).flags & 2097152) != 0) {
					return false;
				}
			} catch (PackageManager.NameNotFoundException unused) {
			}
		}

		if (!(serviceConnection instanceof zzs)) {

			// Each tracked connection maps to itself, so the remove(key, value) calls below drop
			// the entry only while it still maps to this same connection.
			ServiceConnection serviceConnection2 = this.serviceConnections.putIfAbsent(serviceConnection, serviceConnection);
			if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
				String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, s, intent.getAction()});
			}



			boolean z2 ;
			try {
				z2 = bindServiceCompat(context, intent, serviceConnection, i, executor);
			}
			catch (Throwable e) {
				serviceConnections.remove(serviceConnection, serviceConnection);

				throw e;
			}

			if (!z2) {
				serviceConnections.remove(serviceConnection, serviceConnection);
				return false;
			}
			return z2;
		} else {
			return bindServiceCompat(context, intent, serviceConnection, i, executor );
		}

	}
}
