package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;

public final class PlacePhotoMetadataResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            if (c == '\u0001') {
                status = ParcelReader.readParcelable(parcel, readHeader, Status.CREATOR);
            } else if (c != '\u0002') {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                dataHolder = ParcelReader.readParcelable(parcel, readHeader, DataHolder.CREATOR);
            }
        }
        ParcelReader.ensureEnd(parcel, validateObjectHeader);
        return new PlacePhotoMetadataResult(status, dataHolder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlacePhotoMetadataResult[i];
    }
}
