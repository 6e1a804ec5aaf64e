package com;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Arrays;

/** One certificate served over ICertData: its bytes and their hash. */
public abstract class TypeOption extends CertDataStub {
    public final int hash;

    public TypeOption(byte[] bArr) {
        this.hash = Arrays.hashCode(bArr);
    }

    public abstract byte[] getBytes();

    public IObjectWrapper getWrappedData() {
        return ObjectWrapper.wrap(getBytes());
    }
}
