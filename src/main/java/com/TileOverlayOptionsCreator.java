package com;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.TileOverlayOptions;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        IBinder binder = null;
        float firstValue;
        // When a field is absent, both floats stay 0, firstFlag stays false and secondFlag stays
        // true.
        float secondValue = firstValue = 0.0f;
        boolean secondFlag = true;
        boolean firstFlag = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Only the low 16 bits of the header, kept by the char cast, select the field.
            switch ((char) header) {
                default: {
                    // Unknown field ids are skipped, so newer parcels still read.
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                case 2: {
                    binder = ParcelReader.readBinder(parcel, header);
                    continue;
                }
                case 3: {
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 4: {
                    firstValue = ParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 5: {
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 6: {
                    // There is no continue here, but the switch ends, so the loop goes on the same
                    // way.
                    secondValue = ParcelReader.readFloat(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TileOverlayOptions(binder, firstFlag, firstValue, secondFlag, secondValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TileOverlayOptions[i];
    }
}
