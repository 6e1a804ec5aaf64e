/*
 * Rebuilds a zan object from a safe-parcel Parcel. It reads the object header for the end
 * position, then reads field headers until that point. Ids 1, 2 and 3 fill an int, a typed list of
 * zal and a string; any other id is skipped. Once all data is consumed, the three values go to the
 * constructor.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResponseFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        ArrayList arrayList = null;
        String str = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // The char cast keeps the header's low 16 bits, which is the field id. If an id
            // repeats, the later value wins.
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    str = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, readInt, zal.CREATOR);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // An absent field leaves its default: 0 for the int and null for the list and the string.
        return new zan(i, arrayList, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zan[i];
    }
}
