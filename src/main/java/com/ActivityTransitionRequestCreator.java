/*
 * Rebuilds an ActivityTransitionRequest from a Parcel in the SafeParcel tagged-field layout. It
 * validates the object header to find where the object ends, then reads one tagged field at a time
 * until that position. Finally it checks that reading stopped exactly at the end and passes the
 * four collected values to the constructor. Unknown field ids are skipped, so extra fields in the
 * parcel do not break reading.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityTransitionRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        ArrayList list2 = null;
        ArrayList list = null;
        // end is the absolute parcel position just past this object, and the loop must not read
        // past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which hold the field id;
            // for example, header 0x00080002 gives id 2.
            char b = (char) header;
            if (b == 1) {
                list = SafeParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR);
            } else if (b == 2) {
                str3 = SafeParcelReader.createString(parcel, header);
            } else if (b == 3) {
                list2 = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
            } else if (b != 4) {
                // Any id other than 1 to 4 is stepped over using the size in its header, so the
                // next readInt lands on the next field header.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if the fields did not consume exactly up to end, which catches a malformed or
        // truncated object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field that never appeared in the parcel stays null here.
        return new ActivityTransitionRequest(list, str3, list2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActivityTransitionRequest[i];
    }
}
