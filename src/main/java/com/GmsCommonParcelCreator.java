package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;

public final class GmsCommonParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.z(parcel);
        boolean flag = false;
        String str = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    flag = ParcelReader.o(parcel, header);
                    break;
                case '\u0002':
                    str = ParcelReader.i(parcel, header);
                    break;
                case '\u0003':
                    i = ParcelReader.u(parcel, header);
                    break;
                case '\u0004':
                    i2 = ParcelReader.u(parcel, header);
                    break;
                default:
                    ParcelReader.y(parcel, header);
                    break;
            }
        }
        ParcelReader.n(parcel, end);
        return new zzq(flag, str, i, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
