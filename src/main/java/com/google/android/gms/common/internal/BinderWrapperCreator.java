/*
 * Parcelable creator that wraps the strong binder read from a parcel in a BinderWrapper, and makes
 * BinderWrapper arrays of the requested size.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BinderWrapper(parcel.readStrongBinder());
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderWrapper[i];
    }
}
