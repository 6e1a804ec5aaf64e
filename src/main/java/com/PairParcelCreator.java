package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.zzao;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A Parcel creator for zzao instances holding two int values.
 */
public final class PairParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of the serialized object
        int end = SafeParcelReader.z(parcel);

        // A field missing from the parcel stays 0.
        int startPosition = 0;
        int endPosition = 0;

        // Read fields until the end of the object is reached
        while (parcel.dataPosition() < end) {
            // Field header
            int header = parcel.readInt();

            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 1:
                    startPosition = SafeParcelReader.u(parcel, header);
                    break;
                case 2:
                    endPosition = SafeParcelReader.u(parcel, header);
                    break;
                // Skipping unknown ids lets a parcel written with extra fields still be read.
                default:
                    // Skip over unknown fields
                    SafeParcelReader.y(parcel, header);
            }
        }

        // Ensure that the entire object has been consumed
        SafeParcelReader.n(parcel, end);

        return new zzao(startPosition, endPosition);
    }

    @Override
    public final Object[] newArray(int objects) {
        // Parcelable.Creator requires this to make typed arrays of the given length.
        return new zzao[objects];
    }

}
