/*
 * Stand-in for the ad service's native ad proxy, which no registry here serves: it stands for the
 * remote ad behind the binder it is given.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class o1 implements m1 {

    private final IBinder binder;

    public o1(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
