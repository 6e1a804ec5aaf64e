/*
 * Rebuilds a zaa from a SafeParcel-encoded Parcel. Field 1 is read as an int, field 2 as a nested
 * StringToIntConverter, and any other field id is skipped; fields that never appear stay 0 and
 * null. Reading stops at the end position taken from the header, and ensureAtEnd verifies that
 * position.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        StringToIntConverter stringToIntConverter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    // The nested object is decoded by StringToIntConverter.CREATOR, so its layout
                    // is whatever that creator reads.
                    stringToIntConverter = SafeParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zaa(i, stringToIntConverter);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed zaa array so callers receive zaa[] rather than a plain Object[].
        return new zaa[i];
    }
}
