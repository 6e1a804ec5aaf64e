/*
 * Rebuilds a WakeLockEvent from a parcel in SafeParcelable layout. createFromParcel reads the
 * object header to find where the object ends, then reads one field header at a time and
 * dispatches on its id, storing ints, longs, strings, a string list, a float and a boolean in
 * locals. Ids without a case, such as 3, 7 and 9, are skipped. Fields absent from the parcel keep
 * 0, 0L, 0.0f, false or null. After the loop the position must equal the end, and the locals are
 * passed to the constructor in an order that differs from their field ids.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(final int n) {
        return new WakeLockEvent[n];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The returned value is this object's end position in the parcel, not its length.
        final int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long long1 = 0L;
        long long2 = 0L;
        long long3 = 0L;
        String string = null;
        ArrayList<String> stringList = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        int n = 0;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        float float1 = 0.0f;
        boolean boolean1 = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    // continue starts the next loop iteration, which acts like break here because
                    // nothing follows the switch.
                    continue;
                }
                case 1: {
                    n4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    long1 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    string = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    n3 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 6: {
                    // The string list stays null when field 6 is absent.
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    continue;
                }
                case 8: {
                    long2 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 10: {
                    string3 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 11: {
                    n2 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 12: {
                    string2 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 13: {
                    string4 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 14: {
                    n = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 15: {
                    float1 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 16: {
                    long3 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 17: {
                    string5 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 18: {
                    boolean1 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
            }
        }
        // Throws if reading stopped short of or ran past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments in field-id order are 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13, 15, 16, 17, 18;
        // any change to the ids or the constructor must keep this mapping.
        return new WakeLockEvent(n4, long1, n2, string, n3, stringList, string2, long2, n, string3, string4, float1, long3, string5, boolean1);
    }
}
