/*
 * Rebuilds a PlaceEntity from a safe-parcel Parcel. It reads the object header to find where the
 * object ends, then loops over field headers until that point. Each known field id is routed to
 * the typed reader for its slot, and unknown ids are skipped. After the loop it checks that the
 * whole object was consumed, then passes the collected values to the constructor.
 */
package com;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.internal.zzai;
import com.google.android.gms.location.places.internal.zzal;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlaceEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local keeps this default (0, false or null) when its field is absent from the
        // parcel.
        float f = 0.0f;
        float f2 = 0.0f;
        boolean flag = false;
        int i = 0;
        zzai placeExtras = null;
        zzal placeAttributes = null;
        Uri uri = null;
        String str = null;
        LatLngBounds latLngBounds = null;
        ArrayList arrayList = null;
        LatLng latLng = null;
        String str2 = null;
        String str3 = null;
        ArrayList arrayList2 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // Returns the end position of this object's data, and the loop below stops there.
        int end = SafeParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            // Each field starts with an int header. Casting it to char keeps the low 16 bits,
            // which is the field id the switch dispatches on.
            int readInt = parcel.readInt();
            // If an id repeats, the later value overwrites the earlier one.
            switch ((char) readInt) {
                case 0x1:
                    str5 = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 0x4:
                    latLng = SafeParcelReader.readParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 0x5:
                    f2 = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 0x6:
                    latLngBounds = SafeParcelReader.readParcelable(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                case 0x7:
                    str4 = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 0x8:
                    uri = SafeParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 0x9:
                    flag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 0xa:
                    f = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 0xb:
                    i = SafeParcelReader.readInteger(parcel, readInt);
                    break;
                case 0xe:
                    str = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 0xf:
                    str3 = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 0x11:
                    arrayList = SafeParcelReader.readStringList(parcel, readInt);
                    break;
                case 0x13:
                    str2 = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 0x14:
                    arrayList2 = SafeParcelReader.readIntegerList(parcel, readInt);
                    break;
                case 0x15:
                    placeAttributes = SafeParcelReader.readParcelable(parcel, readInt, zzal.CREATOR);
                    break;
                case 0x16:
                    placeExtras = SafeParcelReader.readParcelable(parcel, readInt, zzai.CREATOR);
                    break;
                case 0x17:
                    str6 = SafeParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their size, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position is not exactly at the end, such as when a field reader
        // overran.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from id order: ids 0x1, 0x14, 0x13, 0xe, 0xf, 0x11, 0x4, 0x5,
        // 0x6, 0x7, 0x8, 0x9, 0xa, 0xb, 0x15, 0x16 and 0x17 fill the constructor's parameters in
        // that sequence.
        return new PlaceEntity(str5, arrayList2, str2, str, str3, arrayList, latLng, f2, latLngBounds, str4, uri, flag, f, i, placeAttributes, placeExtras, str6);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots for the Parcelable framework to fill.
        return new PlaceEntity[i];
    }
}
