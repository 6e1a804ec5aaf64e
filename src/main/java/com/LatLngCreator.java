/*
 * Rebuilds a LatLng from a safe-parcel, reading latitude from field 2 and longitude from field 3.
 * Other fields are skipped, and a missing coordinate stays 0.0.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LatLngCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the parcel position where this object's fields stop, and the loop reads field headers
    // until it reaches that position.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    double latitude = 0.0d;
    double longitude = 0.0d;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      char fieldId = (char) header;
      if (fieldId == 2) {
        latitude = SafeParcelReader.readDouble(parcel, header);
      } else if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        longitude = SafeParcelReader.readDouble(parcel, header);
      }
    }
    // Confirms that reading stopped exactly at end before the LatLng is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new LatLng(latitude, longitude);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns a typed LatLng[] of the requested size.
    return new LatLng[i];
  }
}
