/*
 * Stand-in for the ad service's banner settings holder, which no registry here serves: it keeps
 * the listener, the sizes and the ad unit id it is given.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class z9 {

    private AdListener listener;
    private AdSize[] sizes;
    private String adUnitId;

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdSize[] sizes) {
        this.sizes = sizes;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener b() {
        return listener;
    }

    /** The first size given, or null. */
    public AdSize c() {
        return (sizes == null || sizes.length == 0) ? null : sizes[0];
    }

    public String e() {
        return adUnitId;
    }
}
