/*
 * Parcelable creator that reads a StreetViewPanoramaOrientation from SafeParcel data. It reads the
 * object header to find where the object ends. Fields are read until that position: field id 2 is
 * tilt, field id 3 is bearing, and any other id is skipped. A field that is absent keeps the value
 * 0.0.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StreetViewOrientationCreator implements Parcelable.Creator<StreetViewPanoramaOrientation> {
    @Override // android.os.Parcelable.Creator
    public final StreetViewPanoramaOrientation createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float tilt = 0.0f;
        float bearing = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 2) {
                tilt = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bearing = SafeParcelReader.readFloat(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaOrientation(tilt, bearing);
    }

    @Override // android.os.Parcelable.Creator
    public final StreetViewPanoramaOrientation[] newArray(int size) {
        return new StreetViewPanoramaOrientation[size];
    }
}
