package com.google.android.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Play services binder stub base (not served): answers the
 * binder's own transactions and checks the interface token of every call.
 */
public abstract class BaseStub extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** True if the transaction was answered here; false leaves the call to the subclass. */
    public boolean routeToSuperOrEnforceInterface(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return false;
    }
}
