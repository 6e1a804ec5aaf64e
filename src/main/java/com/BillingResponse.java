/*
 * Holds a billing response code and debug message and joins both into a readable string.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResponse {

    public int responseCode;
    public String debugMessage;

    @NonNull
    @Override
    public String toString() {
        // The numeric code passes through zzb.zzl before being joined with the message.
        return "Response Code: " + zzb.zzl(responseCode) + ", Debug Message: " + debugMessage;
    }
}
