package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.zzb;

public final class PlacesInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int i2 = 0;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char b = (char) header;
            if (b == '\u0001') {
                i2 = ParcelReader.readInt(parcel, header);
            } else if (b != '\u0002') {
                ParcelReader.skipField(parcel, header);
            } else {
                i = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzb(i2, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzb[i];
    }
}
