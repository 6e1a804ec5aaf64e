package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.zzb;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlacesInternalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateHeader(parcel);
        int i2 = 0;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char b = (char) header;
            if (b == '\u0001') {
                i2 = SafeParcelReader.readInt(parcel, header);
            } else if (b != '\u0002') {
                SafeParcelReader.skipField(parcel, header);
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzb(i2, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzb[i];
    }
}
