/*
 * Parcelable creator that rebuilds a WebImage from a SafeParcel by reading a version, a uri, a
 * width and a height in any field order.
 */
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WebImageCreator implements Parcelable.Creator {
  public WebImageCreator() {}

  @Override
  public final Object createFromParcel(Parcel parcel) {
    Uri uri = null;
    // Reads the object header and returns the end position of the object's data in the parcel.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    int width = 0;
    // Fields absent from the parcel keep their defaults: a null uri and 0 for version, width and
    // height.
    int height = version;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The cast keeps the low 16 bits of the header, which hold the field id.
      switch ((char)header)
      {
      case '\002': 
        uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR); break;
      case '\003': 
        width = SafeParcelReader.readInt(parcel, header);
        break;
      case '\004': 
        height = SafeParcelReader.readInt(parcel, header);
        break;
      case '\001': 
        version = SafeParcelReader.readInt(parcel, header);
        break;
      default: 
        // Unknown field ids are skipped, so data written with extra fields still reads.
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if reading did not stop exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new WebImage(version, uri, width, height);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new WebImage[size];
  }
}
