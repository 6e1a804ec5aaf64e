/*
 * Rebuilds a Feature from a safe-parcel. The header tells where the object's data ends, and tagged
 * fields are read one by one until that position is reached.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int z = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        // Fields absent from the parcel keep these defaults: null, 0 and -1.
        long j = -1;
        while (parcel.dataPosition() < z) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header word as the field id; the whole
            // word goes to each reader so it can find the field's length.
            char c = (char) readInt;
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 3) {
                // Unknown ids are skipped, so parcels carrying extra fields still read.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                j = SafeParcelReader.readLong(parcel, readInt);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, z);
        return new Feature(str, i, j);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
