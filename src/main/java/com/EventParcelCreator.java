package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EventParcelCreator implements Parcelable.Creator {
    public static void writeToParcel(zzau event, Parcel parcel, int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, event.zza, false);
        SafeParcelWriter.writeParcelable(parcel, 3, event.zzb, flags, false);
        SafeParcelWriter.writeString(parcel, 4, event.zzc, false);
        long zzd = event.zzd;
        // field 5 header with an 8-byte length
        parcel.writeInt(524293);
        parcel.writeLong(zzd);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        zzas payload = null;
        String secondString = null;
        long longValue = 0L;
        int header;
        char c;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            c = (char) header;
            if (c != '\u0002') {
                if (c != '\u0003') {
                    if (c != '\u0004') {
                        if (c != '\u0005') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            longValue = SafeParcelReader.readLong(parcel, header);
                        }
                    } else {
                        secondString = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    payload = SafeParcelReader.createParcelable(parcel, header, zzas.CREATOR);
                }
            } else {
                firstString = SafeParcelReader.createString(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzau(firstString, payload, secondString, longValue);
    }

    @Override
    public final Object[] newArray(final int i) {
        return new zzau[i];
    }
}
