/*
 * Turns binder transactions under the descriptor passed to t6 into Java calls. The static a
 * converts a raw IBinder into an i1, and the transaction handler decodes code 1 into a call of a
 * with an m1.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class l1 extends t6 implements i1 {
    public l1() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    public static i1 a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
        // A binder from this same process yields its local i1 object directly; any other binder is
        // wrapped in a new k1.
        return queryLocalInterface instanceof i1 ? (i1) queryLocalInterface : new k1(iBinder);
    }

    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        // Any code other than 1 returns false and is left unhandled here.
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        m1 nativeAd;
        // A null binder in the parcel is passed on as a null m1. A local m1 is used directly, and
        // any other binder is wrapped in an o1.
        if (binder == null) {
            nativeAd = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            nativeAd = queryLocalInterface instanceof m1 ? (m1) queryLocalInterface : new o1(binder);
        }
        a(nativeAd);
        reply.writeNoException();
        return true;
    }
}
