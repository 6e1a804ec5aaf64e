package com;

import android.os.IInterface;

/** Binder interface IStatusCallback. */
public interface StatusCallback extends IInterface {
}
