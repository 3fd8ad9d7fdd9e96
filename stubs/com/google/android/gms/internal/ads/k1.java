/*
 * Stand-in for the ad service's proxy of the native ad listener, which no registry here serves: a
 * call becomes transaction 1 on the binder it is given, with the ad's binder as its argument.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class k1 implements i1 {

    private final IBinder binder;

    public k1(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void a(m1 nativeAd) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeStrongBinder(nativeAd == null ? null : nativeAd.asBinder());
            binder.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            c6.b("Unable to pass on the native ad.", e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
