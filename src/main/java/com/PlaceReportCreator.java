/*
 * Reads a PlaceReport from a parcel in the safe-parcel format. Fields are tagged by id and read
 * until the object's end position, so their order does not matter and ids it does not know are
 * skipped.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.PlaceReport;

/**
 * Creates PlaceReport instances from a Parcel.
 */
public final class PlaceReportCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int headerPosition = SafeParcelReader.beginHeader(in);
    // A field missing from the parcel keeps its default here: 0 for the int and null for each
    // string.
    String str = null;
    String str2 = null;
    String str3 = null;
    int i = 0;

    // Casting the header to char keeps its low 16 bits, which hold the field id. Id 1 is the int,
    // and ids 2 to 4 are the three strings in constructor order.
    while (in.dataPosition() < headerPosition) {
      int header = in.readInt();
      if (((char) header) != 1) {
        if (((char) header) != 2) {
          if (((char) header) != 3) {
            if (((char) header) != 4) {
              // Skipping moves past the field's data, which keeps the reader aligned when a parcel
              // carries other ids.
              SafeParcelReader.skipUnknownField(in, header);
            } else {
              str3 = SafeParcelReader.readStringValue(in, header);
            }
          } else {
            str2 = SafeParcelReader.readStringValue(in, header);
          }
        } else {
          str = SafeParcelReader.readStringValue(in, header);
        }
      } else {
        i = SafeParcelReader.readIntValue(in, header);
      }
    }

    SafeParcelReader.endHeader(in, headerPosition);
    return new PlaceReport(i, str, str2, str3);
  }

  @Override
  public final Object[] newArray(int size) {
    // The Creator contract requires this method to build typed arrays.
    return new PlaceReport[size];
  }
}
