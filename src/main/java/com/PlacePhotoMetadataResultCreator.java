package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlacePhotoMetadataResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        int validateObjectHeader = SafeParcelReader.readHeader(parcel);
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            if (c == '\u0001') {
                status = SafeParcelReader.readParcelable(parcel, readHeader, Status.CREATOR);
            } else if (c != '\u0002') {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                dataHolder = SafeParcelReader.readParcelable(parcel, readHeader, DataHolder.CREATOR);
            }
        }
        SafeParcelReader.ensureEnd(parcel, validateObjectHeader);
        return new PlacePhotoMetadataResult(status, dataHolder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlacePhotoMetadataResult[i];
    }
}
