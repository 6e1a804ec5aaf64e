/*
 * Rebuilds a LocationSettingsRequest from a safe-parcel. The header gives the end position, and
 * tagged fields are read until that position. Field 1 is a typed list of LocationRequest and
 * fields 2 and 3 are booleans. Unknown ids are skipped, and fields that are absent stay null or
 * false.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList requests = null;
        boolean field2 = false;
        boolean field3 = false;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            char fieldId = (char)header;

            if (fieldId == 1) {
                requests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsRequest(requests, field2, field3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}
