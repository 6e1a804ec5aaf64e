package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        LatLng latLng = null;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        LatLng latLng2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            if (c == '\u0002') {
                latLng2 = ParcelReader.readParcelable(parcel, readHeader, LatLng.CREATOR);
            } else if (c != '\u0003') {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                latLng = ParcelReader.readParcelable(parcel, readHeader, LatLng.CREATOR);
            }
        }
        ParcelReader.ensureEnd(parcel, validateObjectHeader);
        return new LatLngBounds(latLng2, latLng);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLngBounds[i];
    }
}
