/*
 * Rebuilds a StrokeStyle from a parcel in SafeParcelable layout. Field ids 2 to 6 hold a float,
 * two ints, a boolean and a nested StampStyle, and unknown ids are skipped, so parcels with extra
 * fields still parse. Absent fields stay 0, false or null, and the position must end exactly at
 * the object's end.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StrokeStyle;

public final class StrokeStyleCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    StampStyle stampStyle = null;
    boolean z = false;
    int i = 0;
    int i2 = 0;
    float f = 0.0f;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch ((char) readHeader) {
        case 2:
          f = SafeParcelReader.readFloat(parcel, readHeader);
          break;
        case 3:
          i = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 4:
          i2 = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 5:
          z = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 6:
          // The nested StampStyle is read through its own CREATOR, which handles its own header.
          stampStyle = SafeParcelReader.createParcelable(parcel, readHeader, StampStyle.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // Constructor arguments follow field ids 2 through 6 in order.
    return new StrokeStyle(f, i, i2, z, stampStyle);
  }

  @Override
  public final Object[] newArray(int i) {
    return new StrokeStyle[i];
  }
}
