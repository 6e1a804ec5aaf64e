/*
 * Rebuilds a PlacePhotoResult from a safe-parcel, reading a Status from field 1 and a
 * BitmapTeleporter from field 2. Each of these is decoded with its own CREATOR, unknown fields are
 * skipped, and a missing field leaves its value null.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.location.places.PlacePhotoResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlacePhotoResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Reading starts after the object header, and end marks where this object's fields stop.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Status status = null;
    BitmapTeleporter bitmapTeleporter = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch ((char) header) {
        // If a field id appears twice, the later value replaces the earlier one.
        case 1:
          status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
          break;
        case 2:
          bitmapTeleporter =
                  SafeParcelReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Confirms that the loop stopped exactly at end before the result is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PlacePhotoResult(status, bitmapTeleporter);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a typed PlacePhotoResult[] of the requested size.
    return new PlacePhotoResult[size];
  }
}
