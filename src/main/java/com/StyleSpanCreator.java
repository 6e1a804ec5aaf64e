package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StyleSpanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateHeader(parcel);
        StrokeStyle strokeStyle = null;
        double d = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char b = (char) header;
            if (b == '\u0002') {
                strokeStyle = (StrokeStyle) SafeParcelReader.createParcelable(parcel, header, StrokeStyle.CREATOR);
            } else if (b != '\u0003') {
                SafeParcelReader.skipField(parcel, header);
            } else {
                d = SafeParcelReader.readDouble(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StyleSpan(strokeStyle, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StyleSpan[i];
    }
}
