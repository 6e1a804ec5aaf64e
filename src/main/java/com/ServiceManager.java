package com;

import android.content.ServiceConnection;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.zzn;

import java.util.concurrent.Executor;

/** Binds Play services connections, sharing one binding per connection config. */
public abstract class ServiceManager {
    public abstract boolean bindService(zzn config, ServiceConnection connection, String tag, @Nullable Executor executor);
}
