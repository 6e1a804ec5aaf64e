package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;

public final class GeofencingRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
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
                            ParcelReader.skipField(parcel, header);
                        } else {
                            tag = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        label = ParcelReader.readString(parcel, header);
                    }
                } else {
                    index = ParcelReader.readInt(parcel, header);
                }
            } else {
                items = ParcelReader.readTypedList(parcel, header, zzdh.CREATOR);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new GeofencingRequest(items, index, label, tag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeofencingRequest[i];
    }
}
