/*
 * Rebuilds an ActivityTransitionResult from a SafeParcel-encoded Parcel. The object header gives
 * the end offset, and each field header is then read and dispatched by its id. Field 1 supplies
 * the list of transition events and field 2 the extras bundle, and both go to the result's
 * constructor.
 */
package com;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityTransitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList transitions = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which the branches compare as the
            // field id. Ids other than 1 and 2 are skipped, and a field that never appears stays
            // null.
            char c = (char) header;
            if (c == 1) {
                transitions = SafeParcelReader.createTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Reading must have stopped exactly at the end offset from the object header before the
        // result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransitionResult(transitions, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActivityTransitionResult[i];
    }
}
