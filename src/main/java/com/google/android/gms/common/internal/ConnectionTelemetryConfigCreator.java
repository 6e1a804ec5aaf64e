/*
 * Parcelable creator that rebuilds a zzj from a SafeParcel by reading a bundle, a feature array,
 * an int and a ConnectionTelemetryConfiguration in any field order.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigCreator implements Parcelable.Creator {

    public ConnectionTelemetryConfigCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data, which bounds the read loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] features = null;
        ConnectionTelemetryConfiguration configuration = null;

        // Fields missing from the parcel stay null, or 0 for the int, when passed to zzj.
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 1 -> bundle = SafeParcelReader.createBundle(parcel, header);
                // Each Feature element is rebuilt through Feature.CREATOR.
                case 2 -> features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                case 3 -> intValue = SafeParcelReader.readInt(parcel, header);
                case 4 -> configuration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                // Unknown field ids are skipped rather than failing, so newer writers stay
                // readable.
                default -> SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if the loop did not end exactly at the object's end, such as after a field that
        // ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzj(bundle, features, intValue, configuration);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzj[size];
    }
}
