/*
 * Rebuilds a zzan object from a SafeParcel-encoded Parcel. It reads the overall header, walks the
 * fields by id up to the end position and collects six ints and one typed list. These are passed
 * to the zzan constructor in id order.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.zzan;
import com.google.android.gms.location.places.internal.zzao;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlacesParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns the absolute position where this object's data ends, which bounds the
        // loop below.
        int end = SafeParcelReader.readHeader(parcel);
        ArrayList list = null;
        // Any field absent from the parcel keeps its default here: 0 for each int and null for the
        // list.
        int value1 = 0;
        int value2 = 0;
        int value3 = 0;
        int value4 = 0;
        int value5 = 0;
        int value6 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    value1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    value2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    value3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    value4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    value5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    value6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    // Each item in the list is rebuilt through zzao.CREATOR.
                    list = SafeParcelReader.readTypedList(parcel, header, zzao.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so a parcel written with
                    // extra fields can still be read.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position, which catches a malformed or
        // mis-sized parcel.
        SafeParcelReader.checkEnd(parcel, end);
        return new zzan(value1, value2, value3, value4, value5, value6, list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzan[i];
    }
}
