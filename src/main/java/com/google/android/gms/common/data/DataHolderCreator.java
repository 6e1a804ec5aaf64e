/*
 * Rebuilds a DataHolder from a SafeParcel-formatted Parcel. validateObjectHeader gives the end
 * position, the loop reads fields until it reaches that position, and ensureAtEnd checks that
 * reading stopped exactly there. The collected values then go to the DataHolder constructor, and
 * zad() is called on the result before it is returned. Fields missing from the parcel keep null or
 * 0.
 */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int z = SafeParcelReader.validateObjectHeader(parcel);
        String[] strArr = null;
        CursorWindow[] cursorWindowArr = null;
        Bundle bundle = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < z) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, while the full header is passed
            // to each reader. For example, header 0x000403E8 gives id 0x03E8 = 1000, which is read
            // into i. Unknown ids are skipped instead of failing.
            char b = (char) readInt;
            if (b == 1) {
                strArr = SafeParcelReader.createStringArray(parcel, readInt);
            } else if (b == 2) {
                cursorWindowArr = SafeParcelReader.createTypedArray(parcel, readInt, CursorWindow.CREATOR);
            } else if (b == 3) {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            } else if (b == 4) {
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            } else if (b != 1000) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, z);
        // The argument order differs from the field numbers: i (field 1000) comes first and i2
        // (field 3) fourth.
        DataHolder dataHolder = new DataHolder(i, strArr, cursorWindowArr, i2, bundle);
        dataHolder.zad();
        return dataHolder;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataHolder[i];
    }
}
