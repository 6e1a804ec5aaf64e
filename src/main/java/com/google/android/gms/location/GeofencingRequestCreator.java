package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzdh;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GeofencingRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        String label = "";
        int index = 0;
        String tag = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char c = (char) header;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        if (c != '\u0004') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            tag = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        label = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    index = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                items = SafeParcelReader.createTypedList(parcel, header, zzdh.CREATOR);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeofencingRequest(items, index, label, tag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeofencingRequest[i];
    }
}
