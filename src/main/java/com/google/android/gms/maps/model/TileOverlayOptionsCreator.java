/*
 * Rebuilds TileOverlayOptions from a SafeParcel-encoded Parcel. It reads headers until the
 * object's end, fills one local for each known field id from 2 to 6 and skips the rest. Missing
 * fields keep their defaults: a null binder, false for field 3, true for field 5 and 0 for both
 * floats.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        float firstValue;
        // The chained assignment sets both floats to 0.0.
        float secondValue = firstValue = 0.0f;
        boolean secondFlag = true;
        boolean firstFlag = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the field id from the header's low 16 bits.
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 2: {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 3: {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 4: {
                    firstValue = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 5: {
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 6: {
                    // This is the last case, so falling out of the switch continues the loop.
                    secondValue = SafeParcelReader.readFloat(parcel, header);
                }
            }
        }
        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TileOverlayOptions(binder, firstFlag, firstValue, secondFlag, secondValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TileOverlayOptions[i];
    }
}
