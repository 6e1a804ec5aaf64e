package com;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

/**
 * Field 1 is read as transition events and field 2 as a bundle. Other ids are skipped, and any
 * missing field stays null.
 */
public final class ActivityTransitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        ArrayList transitions = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                transitions = ParcelReader.readTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
            } else if (c != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                bundle = ParcelReader.readBundle(parcel, header);
            }
        }
        // Checks that reading stopped at the end offset given by the header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransitionResult(transitions, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActivityTransitionResult[i];
    }
}
