package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ZatCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readHeader = parcel.readInt();
            if (((char) readHeader) != '\u0001') {
                if (((char) readHeader) != '\u0002') {
                    if (((char) readHeader) != '\u0003') {
                        if (((char) readHeader) != '\u0004') {
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                        } else {
                            googleSignInAccount = SafeParcelReader.createParcelable(parcel, readHeader, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        i2 = SafeParcelReader.readInt(parcel, readHeader);
                    }
                } else {
                    account = SafeParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zat(i, account, i2, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zat[i];
    }
}
