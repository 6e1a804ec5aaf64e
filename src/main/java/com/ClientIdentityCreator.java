package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end.
        int end = ParcelReader.readHeader(parcel);
        int intField = 0;
        String stringField = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header. Id 1 is the int, id 2 the string, and
            // unknown ids are skipped.
            char fieldId = (char) header;
            if (fieldId == 1) {
                intField = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                stringField = ParcelReader.readString(parcel, header);
            }
        }
        // Verifies that reading stopped exactly at the object's end position.
        ParcelReader.checkEnd(parcel, end);
        return new ClientIdentity(intField, stringField);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientIdentity[size];
    }
}
