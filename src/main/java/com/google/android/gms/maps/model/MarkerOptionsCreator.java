/*
 * Rebuilds a MarkerOptions from a parcel written in the SafeParcel format. It reads the object
 * header to find where the fields end, then loops over the field headers. Each known field is
 * stored into a local that starts at its default, and unknown fields are skipped. It then checks
 * that reading stopped exactly at the end and passes all fourteen values to the constructor.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        String title = null;
        String snippet = null;
        IBinder iconBinder = null;
        float anchorU = 0.0f;
        float anchorV = 0.0f;
        boolean draggable = false;
        boolean visible = false;
        boolean flat = false;
        float rotation = 0.0f;
        // Fields absent from the parcel keep these defaults, so a parcel with no fields gives
        // info-window anchor (0.5, 0), alpha 1, visible false and a null position.
        float infoWindowAnchorU = 0.5f;
        float infoWindowAnchorV = 0.0f;
        float alpha = 1.0f;
        float zIndex = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which select the field id,
            // while the full header is still passed to each reader; a header of 0x00040003 selects
            // field 3, the title.
            switch ((char) readInt) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    title = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    snippet = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    iconBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 6:
                    anchorU = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 7:
                    anchorV = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 8:
                    draggable = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    visible = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    flat = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    rotation = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 12:
                    infoWindowAnchorU = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 13:
                    infoWindowAnchorV = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 14:
                    alpha = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                case 15:
                    zIndex = SafeParcelReader.readFloat(parcel, readInt);
                    break;
                default:
                    // Unknown field ids are skipped using their header, so parcels with extra
                    // fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MarkerOptions(latLng, title, snippet, iconBinder, anchorU, anchorV, draggable, visible, flat, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MarkerOptions[i];
    }
}
