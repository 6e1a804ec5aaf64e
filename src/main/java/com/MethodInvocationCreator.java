/*
 * Parcelable creator that rebuilds a MethodInvocation from safe-parcel data. It reads the object
 * header to learn where the object ends, then reads field headers up to that position and routes
 * each one to a field by id. All nine values go to the constructor.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns a MethodInvocation[] of the requested size with every slot null.
        return new MethodInvocation[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: -1 for field 9, 0 for the other
        // numbers, and null for both strings.
        int intField9 = -1;
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        int intField8 = 0;
        long longField4 = 0;
        long longField5 = 0;
        String stringField6 = null;
        String stringField7 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which act as the field id.
            // The cases '\b' and '\t' are ids 8 and 9.
            switch ((char) header) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    intField2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intField3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    longField4 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    longField5 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\b':
                    intField8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\t':
                    intField9 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // An unknown id is skipped using its own length, so extra fields do not stop
                    // the parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MethodInvocation(intField1, intField2, intField3, longField4, longField5, stringField6, stringField7, intField8, intField9);
    }
}
