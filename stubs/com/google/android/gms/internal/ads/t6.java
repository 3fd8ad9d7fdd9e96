/*
 * Stand-in for the ad service's Binder base, which no registry here serves: it registers itself
 * under its interface descriptor and hands each transaction to a(int, Parcel, Parcel, int).
 */
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class t6 extends Binder implements IInterface {

    protected t6(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return a(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
    }

    protected abstract boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
