/*
 * Rebuilds a Scope from a SafeParcel-encoded Parcel. It reads the object header to find where the
 * object ends, then reads fields until that position: field 1 as an int, field 2 as a String, and
 * any other id is skipped. Fields that never appear keep 0 and null, and ensureAtEnd checks the
 * read stopped exactly at the end.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id; the full header is
            // still passed to the reader calls.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped rather than rejected, so parcels carrying extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
