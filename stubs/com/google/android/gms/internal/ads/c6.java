/*
 * Stand-in for the ad service's internal logger, which no registry here serves.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class c6 {

    private c6() {
    }

    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
