/*
 * Rebuilds a StringToIntConverter from a safe-parcel encoding by reading tagged fields up to the
 * end offset in the object header. Field 1 is the version code and field 2 a typed list. When the
 * list field is absent, entries stay null and the version stays 0. Other ids are skipped.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    // The list is built element by element through zac.CREATOR, so every entry
                    // comes back as that type.
                    entries = SafeParcelReader.createTypedList(parcel, readInt, zac.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset, rejecting a malformed length
        // before the converter is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringToIntConverter(versionCode, entries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringToIntConverter[i];
    }
}
