/*
 * Rebuilds StreetViewPanoramaOptions from a SafeParcel-encoded Parcel. It reads field headers
 * until the object's end position, fills the matching local for field ids 2 through 11 and skips
 * unknown ids. It then checks that reading stopped exactly at the end before building the options.
 * Fields missing from the parcel keep their defaults: null for the object fields and 0 for the
 * five byte options.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's fields
        // end.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        StreetViewPanoramaCamera camera = null;
        String text = null;
        LatLng position = null;
        // Boxed, so a missing field 5 stays null rather than becoming 0.
        Integer number = null;
        StreetViewSource source = null;
        byte option1 = 0;
        byte option2 = 0;
        byte option3 = 0;
        byte option4 = 0;
        byte option5 = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id; the
            // upper bits encode the field's length.
            switch ((char) header) {
                default: {
                    // Unknown ids are skipped using their encoded length, so parcels with extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 2: {
                    camera = SafeParcelReader.createParcelable(parcel, header, StreetViewPanoramaCamera.CREATOR);
                    continue;
                }
                case 3: {
                    text = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    continue;
                }
                case 5: {
                    number = SafeParcelReader.readIntegerObject(parcel, header);
                    continue;
                }
                case 6: {
                    option1 = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 7: {
                    option2 = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 8: {
                    option3 = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 9: {
                    option4 = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 10: {
                    option5 = SafeParcelReader.readByte(parcel, header);
                    continue;
                }
                case 11: {
                    // This is the last case, so falling out of the switch continues the loop just
                    // as the explicit continue does in the other cases.
                    source = SafeParcelReader.createParcelable(parcel, header, StreetViewSource.CREATOR);
                }
            }
        }
        // Throws if reading did not stop exactly at end, for example when a field's length was
        // wrong.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaOptions(camera, text, position, number, option1, option2, option3, option4, option5, source);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }
}
