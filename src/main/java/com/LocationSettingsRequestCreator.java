package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList requests = null;
        boolean field2 = false;
        boolean field3 = false;

        // Reads tagged fields until the object's end offset. Absent fields keep their defaults:
        // null list and false flags.
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, e.g. header 0x00080001 gives id 1.
            char fieldId = (char)header;

            if (fieldId == 1) {
                requests = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
            } else if (fieldId == 2) {
                field2 = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                field3 = ParcelReader.readBoolean(parcel, header);
            } else {
                // Unknown ids are skipped, so extra fields do not break parsing.
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsRequest(requests, field2, field3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}
