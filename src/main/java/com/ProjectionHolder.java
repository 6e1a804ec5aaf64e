package com;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface IUiSettingsDelegate (the subset used here). */
public interface ProjectionHolder extends IInterface {
    void setBooleanSetting(boolean enabled) throws RemoteException;
}
