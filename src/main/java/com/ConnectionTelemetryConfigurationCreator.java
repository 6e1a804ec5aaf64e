package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/**
 * Rebuilds a ConnectionTelemetryConfiguration from id-tagged parcel fields; any field missing from
 * the parcel keeps the default set below.
 */
public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] firstArray = null;
        int[] secondArray = null;
        int number = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits, and unknown ids are skipped rather than
            // rejected.
            switch ((char) header) {
                case 1:
                    rootTelemetryConfiguration = ParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstArray = ParcelReader.readIntArray(parcel, header);
                    break;
                case 5:
                    number = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondArray = ParcelReader.readIntArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        // Checks that reading stopped at the end offset given by the header.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order is not the field id order: flags 2 and 3 come before array 4.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, firstFlag, secondFlag, firstArray, number, secondArray);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
