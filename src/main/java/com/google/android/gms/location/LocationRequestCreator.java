/*
 * Rebuilds a LocationRequest from a Parcel laid out in SafeParcelReader's tagged-field format.
 * After validateObjectHeader returns the end offset, the loop reads one header per pass and stores
 * that field in a local variable, skipping unknown ids. ensureAtEnd then checks the position, and
 * all sixteen values go to the LocationRequest constructor.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts at the value used when its field is absent: for instance an empty
        // WorkSource rather than null, null for the module id and impersonation, and
        // Long.MAX_VALUE for duration and expiration.
        WorkSource workSource = new WorkSource();
        String moduleId = null;
        zzd impersonation = null;
        long durationMillis = Long.MAX_VALUE;
        long expirationMillis = Long.MAX_VALUE;
        long intervalMillis = 3600000L;
        long minUpdateIntervalMillis = 600000L;
        long maxUpdateDelayMillis = 0L;
        long maxUpdateAgeMillis = -1L;
        int priority = 102;
        int maxUpdates = Integer.MAX_VALUE;
        float minUpdateDistance = 0;
        boolean waitForAccurateLocation = false;
        int granularity = 0;
        int throttleBehavior = 0;
        boolean bypass = false;
        // Ids 1 to 3 and 5 to 17 are read; id 4 has no case and, like any other unknown id, is
        // skipped using the size held in its header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits, which hold the field id; e.g. a header of
            // 0x00080003 yields id 3.
            switch (((char) header)) {
                case 1: {
                    priority = SafeParcelReader.readInt(parcel, header);
                    // continue goes straight to the next loop check; only the default branch
                    // leaves the switch normally, with the same effect.
                    continue;
                }
                case 2: {
                    intervalMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    minUpdateIntervalMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 5: {
                    durationMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    maxUpdates = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 7: {
                    minUpdateDistance = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 8: {
                    maxUpdateDelayMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 9: {
                    waitForAccurateLocation = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 10: {
                    expirationMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 11: {
                    maxUpdateAgeMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 12: {
                    granularity = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 13: {
                    throttleBehavior = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 14: {
                    moduleId = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 15: {
                    bypass = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 16: {
                    // Nested parcelables are built through their own CREATOR; as with every field,
                    // a repeated id overwrites the earlier value.
                    workSource = SafeParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                    continue;
                }
                case 17: {
                    impersonation = SafeParcelReader.createParcelable(parcel, header, zzd.CREATOR);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Reading must finish exactly at the end offset that validateObjectHeader returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis, expirationMillis, maxUpdates, minUpdateDistance, waitForAccurateLocation, maxUpdateAgeMillis, granularity, throttleBehavior, moduleId, bypass, workSource, impersonation);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed LocationRequest[] so Parcel's typed array reading gets the right
        // element type.
        return new LocationRequest[size];
    }
}
