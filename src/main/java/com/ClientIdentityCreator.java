/*
 * Rebuilds a ClientIdentity from a Parcel in SafeParcel format. It reads the object header to
 * learn where the object ends, then walks the field headers up to that position. Field 1 is kept
 * as an int and field 2 as a string; any other field is skipped.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intField = 0;
        String stringField = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header hold the field id, so a char cast extracts it. The
            // reader calls are given the whole header so they can find the field's size.
            char fieldId = (char) header;
            if (fieldId == 1) {
                intField = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                stringField = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end. Fields missing from the
        // parcel keep the defaults 0 and null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientIdentity(intField, stringField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity[size];
    }
}
