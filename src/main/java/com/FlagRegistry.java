package com;

import com.google.android.gms.internal.measurement.zzoj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds every measurement flag. Each supplier reads {@link #baseFlag} first so the registry is
 * initialized before any flag is refreshed.
 */
public final class FlagRegistry {
    public static final List<Flag> flags = Collections.synchronizedList(new ArrayList<>());
    public static final Flag baseFlag = register("measurement.ad_id_cache_time", 10000L, 10000L, () -> zzoj.zzb());

    public static Flag register(String name, Object defaultValue, Object constantValue, FlagSupplier supplier) {
        Flag flag = new Flag(name, defaultValue, constantValue, supplier);
        flags.add(flag);
        return flag;
    }
}
