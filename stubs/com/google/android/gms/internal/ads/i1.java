/*
 * Stand-in for the ad service's listener for loaded native ads, which no registry here serves.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface i1 extends IInterface {

    void a(m1 nativeAd);
}
