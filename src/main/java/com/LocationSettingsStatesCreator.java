/*
 * Rebuilds a LocationSettingsStates from a Parcel written in SafeParcelReader's tagged-field
 * format. validateObjectHeader gives the end offset, the loop reads one tagged field per pass
 * until that offset, ids 1 to 6 fill six booleans and other ids are skipped. ensureAtEnd then
 * checks the position before the six values are passed to the constructor in id order.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default of false.
        boolean gpsUsable = false;
        boolean networkLocationUsable = false;
        boolean bleUsable = false;
        boolean gpsPresent = false;
        boolean networkLocationPresent = false;
        boolean blePresent = false;
        // Fields may arrive in any order; a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; the rest belongs to SafeParcelReader's
            // size handling.
            switch ((char) header) {
                case 1: {
                    gpsUsable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 2: {
                    networkLocationUsable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 3: {
                    bleUsable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 4: {
                    gpsPresent = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 5: {
                    networkLocationPresent = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    blePresent = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                default:
                    // Skipping by the size held in the header keeps the read position aligned with
                    // the next field when the parcel carries ids that have no case here.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Reading must stop exactly at the end offset that validateObjectHeader returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsStates(gpsUsable, networkLocationUsable, bleUsable, gpsPresent, networkLocationPresent, blePresent);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed LocationSettingsStates[] so Parcel's typed array reading gets the
        // right element type.
        return new LocationSettingsStates[size];
    }
}
