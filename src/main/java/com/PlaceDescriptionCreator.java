/*
 * Rebuilds a zzau from a parcel in SafeParcelable layout. The object header gives the end
 * position, and the loop reads one field header at a time: ids 1 to 4 are read as strings and ids
 * 6 and 7 as ints, and any other id is skipped. Fields absent from the parcel stay null or 0.
 * After the loop the position must land exactly on the end. newArray supplies typed arrays for the
 * Parcelable machinery.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.zzau;

public final class PlaceDescriptionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String str = null;
      String str2 = null;
      String str3 = null;
      String str4 = null;
      int i = 0;
      int i2 = 0;
      while (parcel.dataPosition() < end) {
         int readHeader = parcel.readInt();
         // The low 16 bits of the header hold the field id.
         switch ((char) readHeader) {
            case 1:
               str = SafeParcelReader.createString(parcel, readHeader);
               break;
            case 2:
               str2 = SafeParcelReader.createString(parcel, readHeader);
               break;
            case 3:
               str3 = SafeParcelReader.createString(parcel, readHeader);
               break;
            case 4:
               str4 = SafeParcelReader.createString(parcel, readHeader);
               break;
            // The position of the default label among the cases does not matter; ids 6 and 7 still
            // reach their own cases.
            default:
               SafeParcelReader.skipUnknownField(parcel, readHeader);
               break;
            case 6:
               i = SafeParcelReader.readInt(parcel, readHeader);
               break;
            case 7:
               i2 = SafeParcelReader.readInt(parcel, readHeader);
               break;
         }
      }
      // Throws if reading stopped short of or ran past the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzau(str, str2, str3, str4, i, i2);
   }

   @Override
   public final Object[] newArray(int i) {
      return new zzau[i];
   }
}
