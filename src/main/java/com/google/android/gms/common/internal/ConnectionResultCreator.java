/*
 * Rebuilds a zav from a SafeParcel. It reads the object header, then reads fields by id until the
 * recorded end: id 1 is an int, 2 a binder, 3 a nested ConnectionResult, and 4 and 5 booleans.
 * Unknown ids are skipped, and absent fields keep 0, null or false.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        int intValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits, which the char cast keeps.
            char c = (char) header;
            if (c == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                iBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (c == 3) {
                connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            } else if (c == 4) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (c != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Fails when reading did not stop exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zav(intValue, iBinder, connectionResult, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array for Parcelable array unmarshalling.
        return new zav[size];
    }
}
