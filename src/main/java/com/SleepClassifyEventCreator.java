package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SleepClassifyEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        int field6 = 0;
        int field7 = 0;
        boolean field8 = false;
        int field9 = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0001':
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0004':
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0006':
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0007':
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    field8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\t':
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SleepClassifyEvent(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SleepClassifyEvent[size];
    }
}
