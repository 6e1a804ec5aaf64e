/*
 * Rebuilds a Status from a safe-parcel encoding. After validating the object header it reads
 * tagged fields up to the end offset, dispatching on each field's id. It then checks that reading
 * stopped at the end and constructs the Status. Fields that never appear keep their defaults of 0
 * or null, and unknown ids are skipped, so encodings with extra fields still read.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int versionCode = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, which carry the field id;
            // the full header still goes to each reader call so it can find the size.
            switch ((char) readInt) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                // Id 1000 carries the version code, numbered apart from the data fields 1 to 4.
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position does not land on the end offset, which catches a malformed
        // field length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls with the requested length, as Parcelable.Creator requires.
        return new Status[i];
    }
}
